/*
 * The courier's main screen. It shows a three-page ViewPager of order lists (new, pick-up,
 * delivering), each page a MainTabFragment, with MagicIndicator tabs that carry count badges, a
 * locked side drawer with the courier's profile, and a work/rest status popup. MainPresenter
 * fetches the data, and public methods such as updateOrderList, updateOrderCount, freshUserCenter
 * and changeNotice apply results to the fragment of the page now shown or to the drawer.
 * Broadcasts from the polling and update services trigger reloads, badge refreshes and download
 * progress. mIsNotice is the shared work/rest flag (0 means taking orders), and mOrderType filters
 * only the first page.
 */
package com.garretor.sendman.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.Fragment.MainTabFragment;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.FmPagerAdapter;
import com.garretor.sendman.adapter.IndicatorAdapt;
import com.garretor.sendman.adapter.TaskCategoryAdapter;
import com.garretor.sendman.bean.CountBean;
import com.garretor.sendman.bean.NoticeBean;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.bean.OrderType;
import com.garretor.sendman.bean.UserCenterBean;
import com.garretor.sendman.interFace.InterFaces;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.MainPresenter;
import com.garretor.sendman.service.PollingService;
import com.garretor.sendman.service.UpdateIntentService;
import com.garretor.sendman.utils.PermissionUtility;
import com.garretor.sendman.utils.TextUtil;
import com.garretor.sendman.utils.UpdateAPPUtils;
import com.garretor.sendman.utils.VoiceUtils;
import com.garretor.sendman.wighet.RoundImageView;
import com.garretor.sendman.wighet.ShowKefuPopupWindow;
import com.garretor.sendman.wighet.dialog.CustomProgress;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.garretor.sendman.wighet.dialog.OnDialogClickListener;
import com.garretor.sendman.wighet.dialog.PermissionDialog;
import com.garretor.sendman.wighet.dialog.UpdateDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainActivity extends BaseActivity implements BaseView {
    /**
     * Extra read from volume-change broadcasts to learn which audio stream changed; only a change
     * on the music stream refreshes the warning banner.
     */
    private final static String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    /**
     * Warning banner views. rlSettingException is made visible by checkOtherPermission and
     * freshExceptionUI when the volume is too low or notifications are off.
     */
    @BindView(R.id.ll_close_exception)
    LinearLayout llCloseException;
    @BindView(R.id.tv_setting_exception)
    TextView tvSettingException;
    @BindView(R.id.rl_setting_exception)
    RelativeLayout rlSettingException;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.dl_person)
    DrawerLayout mDlPerson;
    @BindView(R.id.title_tv_status)
    TextView mTitleTvStatus;
    /**
     * Holds one fragment per entry of mStatuses, in page order. The methods below pick from it by
     * the pager's current item, so list index and page index must stay aligned.
     */
    private ArrayList<MainTabFragment> mFragments = new ArrayList<>();
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.no_permission)
    RelativeLayout mNoPermission;
    @BindView(R.id.btn_open_loc_permission)
    Button btnOpenLocPermission;
    @BindView(R.id.rl_drawer)
    RelativeLayout mRlDrawer;
    @BindView(R.id.avatar)
    RoundImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_good_comments)
    TextView mTvGoodComments;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_customer_service)
    TextView mTvCustomerService;
    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_policy)
    TextView mTvPolicy;
    @BindView(R.id.tv_order_counts)
    TextView mTvOrderCounts;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.all_title)
    LinearLayout mAllTitle;
    @BindView(R.id.ll_personal_center)
    LinearLayout mLlPersonalCenter;
    @BindView(R.id.ll_task_map)
    LinearLayout mLlTaskMap;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout mRlMyWallet;
    private IndicatorAdapt mIndicatorAdapt;
    /**
     * Grid position of the chosen category in the task-category popup, used as an index into the
     * config's order type list. It survives popup reopenings, so the last choice is highlighted
     * again.
     */
    private int mBusinessTypeSelected = 0;
    /**
     * Server status per page: index 0 is "new", 1 is "pick", 2 is "finish". mTitle uses the same
     * order and also serves as the badge keys in updateOrderCount.
     */
    private String[] mStatuses = { "new", "pick", "finish" };
    private String[] mTitle = { "新任务", "待取货", "待送达" };
    /**
     * Category filter applied only to page 0; every other page requests "all".
     */
    private String mOrderType = "all";
    /**
     * Flags sent to the presenter. mIsNotice uses the same encoding, so mIsNotice == WORK (0)
     * means the courier is taking orders.
     */
    private final int REST = 1, WORK = 0;
    private PopupWindow mTaskCategoryPopView;
    private TaskCategoryAdapter mAdapter;
    /**
     * Tracks whether the category popup is open. The popup is rebuilt on each opening, so this
     * flag, not the PopupWindow object, decides whether a tap on tab 0 opens or closes it.
     */
    private boolean mTaskCategoryPopViewShow = false;
    private MainPresenter mMainPresenter;
    /**
     * Time of the previous back press, compared in exit() for the double-press check.
     */
    private long mExitTime;
    private Intent mIntentPollingService;
    /**
     * Work/rest state from the user center: 0 means working, any other value means resting.
     */
    private int mIsNotice;
    private UpdateDialog mUpdateDialog;
    /**
     * Download progress dialog. It is created when an update is confirmed, or lazily by the first
     * progress broadcast if none exists yet.
     */
    private InteractiveDialog mProgressDialog;
    private Bundle mBundle;
    private CustomProgress mCustomProgress;
    /**
     * Wallet page address, read from the config store in freshUserCenter; it stays null until the
     * user center has loaded once.
     */
    private String mWalletUrl;
    private PermissionDialog permissionDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only storage access is requested here; location and GPS are checked on every onResume.
        checkPermission();
        initDrawer();
        // The presenter must exist before any call that reaches it, including the drawer listener
        // and the broadcast receiver registered below.
        mMainPresenter = PresenterProviders.of(this, MainPresenter.class);
        // The user center result fills the drawer and sets mIsNotice, which the status title
        // depends on.
        mMainPresenter.getUserCenterInfo();
        mCustomProgress = new CustomProgress(this);

        // The fragments, pager adapter and indicator adapter are set up before the receiver is
        // registered, because the broadcast handlers index mFragments and read the pager's current
        // item.
        initTabLayout();
        registerBroadcastReceiver();
        mIntentPollingService = new Intent(this, PollingService.class);
        // Polling service runs while this screen lives; showNotice stops it, and changeNotice
        // starts it again when the courier goes back to work.
        startService(mIntentPollingService);
        // Built up front for checkOtherPermission, which rebuilds it if it has lost its context.
        permissionDialog= new PermissionDialog(this);

        //判断是否开启功能
        SPUtils spUtils = SPUtils.getInstance("config");
        // Feature switches come from the "config" store, and a missing key reads as false. So the
        // scan entry stays hidden unless "open_scan_order" was saved as true, and likewise the
        // task map entry with "open_route_plan".
        boolean open_scan_order=spUtils.getBoolean("open_scan_order");
        if (open_scan_order) {
            mLlScan.setVisibility(View.VISIBLE);
        }else{
            mLlScan.setVisibility(View.GONE);
        }
        boolean open_route_plan=spUtils.getBoolean("open_route_plan");
        if (open_route_plan) {
            mLlTaskMap.setVisibility(View.VISIBLE);
        }else{
            mLlTaskMap.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Creates one fragment per status, hands the fragments and titles to the pager adapter, and
     * connects the tab navigator to the pager in both directions.
     */
    private void initTabLayout() {
        for (int index = 0; index < mStatuses.length; index++) {
            mFragments.add(new MainTabFragment(index));
        }
        FmPagerAdapter tabAdapt = new FmPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        mVpContent.setAdapter(tabAdapt);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the three tabs share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        mIndicatorAdapt = new IndicatorAdapt(this);
        commonNavigator.setAdapter(mIndicatorAdapt);
        mIndicatorAdapt.setOnIndicatorTapClickListener(new IndicatorAdapt.OnIndicatorTapClickListener() {
            @Override
            public void onTabClick(int index) {

                // Example: on page 0, a tap on tab 0 opens the category popup, and a second tap
                // closes it. From page 1, a tap on tab 0 only switches the page, with no popup.
                if (mVpContent.getCurrentItem() == 0 && index == 0) {
                    if (mTaskCategoryPopView != null && mTaskCategoryPopViewShow) {
                        mTaskCategoryPopView.dismiss();
                        mTaskCategoryPopViewShow = false;
                    } else {
                        showTaskCategory();
                    }
                }

                // Leaving for page 1 or 2 closes an open category popup, so the filter grid never
                // covers a page it does not apply to.
                if (index != 0) {
                    if (mTaskCategoryPopView != null && mTaskCategoryPopViewShow) {
                        mTaskCategoryPopView.dismiss();
                        mTaskCategoryPopViewShow = false;
                    }

                }
                mVpContent.setCurrentItem(index);
            }
        });

        magicIndicator.setNavigator(commonNavigator);


        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                // A newly selected page reloads its list. Page 0 keeps the chosen category; the
                // others ask for "all".
                if (i == 0) {
                    getOrderList(i, mOrderType);
                } else {
                    getOrderList(i, "all");

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        ViewPagerHelper.bind(magicIndicator, mVpContent);
    }


    /**
     * Badges are keyed by tab title, so the three counts must follow mTitle's order: new orders,
     * pick-up, finish.
     */
    public void updateOrderCount(CountBean countBean) {
        mIndicatorAdapt.freshBadge(mTitle[0], countBean.getNew_order_count());
        mIndicatorAdapt.freshBadge(mTitle[1], countBean.getPick_count());
        mIndicatorAdapt.freshBadge(mTitle[2], countBean.getFinish_count());
    }

    /**
     * Converts a page index into its status string. tabIndex must be 0 to 2, or the array lookup
     * throws.
     */
    public void getOrderList(int tabIndex, String orderType) {
        mMainPresenter.getOrderList(mStatuses[tabIndex], orderType, null);
    }

    /**
     * Forwards the order, its target status and platform id to the presenter.
     */
    public void updateOrderStatus(OrderBean orderBean, String orderStatus, String platform_id, int order_type) {
        mMainPresenter.updateOrderStatus(orderBean, orderStatus, platform_id);

    }

    /**
     * Works on the fragment of the page shown at the moment the call arrives, found by the pager's
     * current item; the same holds for the methods below.
     */
    public void removeOrder(OrderBean orderBean) {
        MainTabFragment mainTabFragment = mFragments.get(mVpContent.getCurrentItem());
        mainTabFragment.removeOrder(orderBean);
        mainTabFragment.freshUI();
    }

    public void updateOrderList(List<OrderBean> orderBeanList) {
        MainTabFragment mainTabFragment = mFragments.get(mVpContent.getCurrentItem());
        mainTabFragment.setOrderList(orderBeanList);
        mainTabFragment.freshUI();
    }

    public void finishRefresh(){
        MainTabFragment mainTabFragment = mFragments.get(mVpContent.getCurrentItem());
        mainTabFragment.finishRefresh();
    }

    /**
     * Clears the list and switches the fragment into its over-limit state with the given maximum
     * before redrawing.
     */
    public void overMaxOrderCount(int maxOrderCount) {
        MainTabFragment mainTabFragment = mFragments.get(mVpContent.getCurrentItem());
        mainTabFragment.setOrderList(null);
        mainTabFragment.setOverMax(true, maxOrderCount);
        mainTabFragment.freshUI();
    }

    public void updateOrder(OrderBean orderBean) {
        MainTabFragment mainTabFragment=mFragments.get(mVpContent.getCurrentItem());
        mainTabFragment.modifyOrder(orderBean);
        mainTabFragment.freshUI();
    }

    /**
     * Builds a fresh full-screen popup under the title bar each time it opens. Its grid lists the
     * order type names from the application's config. A grid tap only moves the highlight; the
     * filter changes on confirm. Without config the grid stays empty and confirm does nothing.
     */
    private void showTaskCategory() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(R.layout.main_task_categorg_pop_view, null);
        mTaskCategoryPopView = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mTaskCategoryPopView.setOutsideTouchable(false);
        // Semi-transparent black (alpha 0xB0) fills the area around the grid to dim the list
        // beneath.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        mTaskCategoryPopView.setBackgroundDrawable(dw);
        showAsDropDown(mTaskCategoryPopView, mAllTitle, 0, 0);
        mTaskCategoryPopViewShow = true;
        final GridView gridView = contentView.findViewById(R.id.gv_task_category);
        List<OrderType> orderTypeList = null;
        if (DELApplication.sConfigBean != null) {
            orderTypeList = DELApplication.sConfigBean.getOrder_type();
            ArrayList<String> datas = new ArrayList<>();
            for (int index = 0; index < orderTypeList.size(); index++) {
                datas.add(orderTypeList.get(index).getName());
            }
            mAdapter = new TaskCategoryAdapter(this, datas);
            mAdapter.setSelection(mBusinessTypeSelected);
            gridView.setAdapter(mAdapter);
        }

        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Bottom of the popup's content container. A release below it means the tap landed
                // on the dimmed area.
                int height = contentView.findViewById(R.id.parent).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        mTaskCategoryPopView.dismiss();
                        mTaskCategoryPopViewShow = false;
                    }
                }
                // Consumes every touch on the popup content, so touches are not passed on from
                // there.
                return true;
            }
        });

        // Only the highlight and the remembered position change here; no list is requested until
        // confirm.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                updateGridView(position);
                mBusinessTypeSelected = position;
            }
        });

        // The list is copied into a final local so the confirm listener can read it.
        final List<OrderType> finalOrderTypeList = orderTypeList;
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalOrderTypeList != null) {
                    // Example: with position 2 selected, the order type of the third config entry
                    // becomes mOrderType. The current page reloads with that type, the popup
                    // closes, and fragment 0 is told the new type.
                    mOrderType = finalOrderTypeList.get(mBusinessTypeSelected).getOrder_type();
                    mMainPresenter.getOrderList(mStatuses[mVpContent.getCurrentItem()], mOrderType, null);
                    mTaskCategoryPopView.dismiss();
                    mTaskCategoryPopViewShow = false;
                    mFragments.get(0).setOrderType(mOrderType);
                }
            }
        });

        // Reset moves the highlight back to the first entry only; mOrderType keeps its value until
        // confirm is pressed.
        contentView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateGridView(0);
                mBusinessTypeSelected = 0;
            }
        });
    }

    /**
     * 在 API 24 及以上，将弹窗高度限制为锚点下方的屏幕区域后再显示
     *
     * @param popup
     * @param anchor
     * @param xoff
     * @param yoff
     */
    public void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            // 1.获取anchorView在屏幕上的可见区域
            anchor.getGlobalVisibleRect(visibleFrame);

            // 2.设置弹窗的高度
            int windowHeight = ScreenUtils.getScreenHeight() - visibleFrame.bottom;
            // Example: a screen height of 1920 px and an anchor bottom at 300 px give a popup 1620
            // px tall that ends at the bottom edge.
            popup.setHeight(windowHeight);

            // 3.显示弹窗
            popup.showAsDropDown(anchor, xoff, yoff);
        } else {
            popup.showAsDropDown(anchor, xoff, yoff);
        }

    }

    /**
     * Does nothing when no adapter exists, which is the case when config was missing as the popup
     * opened.
     */
    private void updateGridView(int index) {
        if (mAdapter != null) {
            mAdapter.setSelection(index);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initDrawer() {
        // Locked closed, so a swipe cannot open the drawer; only the personal center button opens
        // it.
        mDlPerson.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlPerson.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Each opening reloads the user center so the figures in the drawer are current.
                mMainPresenter.getUserCenterInfo();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    private void checkPermission() {
        // Runtime permission requests exist from API 23; on older systems these permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions go in one request; a second request is refused while one is
            // pending.
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        }
    }


    /**
     * Listens for the polling, update, token and system volume-change broadcasts.
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system. The
     * receiver is unregistered in onDestroy.
     */
    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.update.huidiao");
        intentFilter.addAction("com.polling.count");
        intentFilter.addAction("com.polling.newOrder");
        intentFilter.addAction("com.update.failed");
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        intentFilter.addAction("com.update.order");
        intentFilter.addAction("com.device.token");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Each action maps to one refresh. Actions not listed fall through to default and are
            // ignored.
            switch (action) {
                case "com.polling.count":
                    mMainPresenter.getOrderCount();
                    break;
                case "com.polling.newOrder":
                    addNewOrderNotice();
                    break;
                case "com.update.huidiao":
                    // The first progress broadcast creates the dialog if the download did not
                    // start from the update dialog; later broadcasts reuse it.
                    if (mProgressDialog == null ) {
                        mProgressDialog = new InteractiveDialog(MainActivity.this, InteractiveDialog.TYPE.PROGRESS);
                    }
                    UpdateAPPUtils.updateAPP(intent, context, mProgressDialog);
                    break;
                case "com.update.failed":
                    // No dialog to offer 重新下载 on when the download was not started here.
                    if (mProgressDialog == null) break;
                    mProgressDialog.showOkBtn();
                    mProgressDialog.setOkTitle(DELApplication.getForeign("重新下载"));
                    break;
                case "com.update.order":
                    // Reloads the visible page with the same filter rule as page selection: the
                    // category on page 0, "all" elsewhere.
                    if (mVpContent.getCurrentItem() == 0) {
                        getOrderList(mVpContent.getCurrentItem(), mOrderType);
                    } else {
                        getOrderList(mVpContent.getCurrentItem(), "all");
                    }
                    break;
                case "android.media.VOLUME_CHANGED_ACTION":
                    // A missing extra reads as -1, which never equals STREAM_MUSIC (3), so such
                    // broadcasts change nothing.
                    int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                    if (streamType == AudioManager.STREAM_MUSIC) {
                        freshExceptionUI();
                    }
                    break;
                case "com.device.token":
                    // Posts the token stored in the application's static field when it announces a
                    // new one.
                    mMainPresenter.postDeviceToken(DELApplication.sDeviceToken);
                    break;
                default:
                    break;

            }

        }
    };

    /**
     * Acts only while page 0 is shown. An empty list is reloaded so the new order appears; a
     * non-empty list is left in place and the fragment shows its new-order notice.
     */
    private void addNewOrderNotice() {
        if (mVpContent.getCurrentItem() == 0) {
            MainTabFragment mainTabFragment = mFragments.get(0);
            int size = mainTabFragment.getOrderListSize();
            if (size == 0) {
                getOrderList(mVpContent.getCurrentItem(), mOrderType);
            } else {
                mainTabFragment.addNewOrderNotice();
            }
        }
    }

    @Override
    public void initLayout() {

        // Binds the annotated views. initDrawer and initTabLayout use these fields, so the binding
        // has to be done before onCreate reaches them.
        ButterKnife.bind(this);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams)mRlDrawer.getLayoutParams();
        // The drawer panel takes 80% of the screen width; for example, a 1080 px wide screen gives
        // 864 px.
        layoutParams.width = (int)(ScreenUtils.getScreenWidth()*0.8);
        mRlDrawer.setLayoutParams(layoutParams);

        // The update dialog is offered only when the application has flagged that a newer version
        // is needed.
        if (DELApplication.sIsNeedUpdateVersion) {
            updateVersion();
        }
    }

    /**
     * Reads the new version's description, code and download URL from the config store. Each
     * defaults to an empty string when absent.
     */
    public void updateVersion() {
        SPUtils spUtils = SPUtils.getInstance("config");
        String vdes = spUtils.getString("android_vdes", "");
        String vcode = spUtils.getString("android_vcode", "");
        final String downloadUrl = spUtils.getString("android_url", "");
        mUpdateDialog = new UpdateDialog(this, vcode, vdes);
        if (!mUpdateDialog.isShowing()) {
            mUpdateDialog.show();
        }

        // A transparent window background, so only the dialog's own layout is drawn.
        mUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mUpdateDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onOk() {
                // Confirming closes the prompt, starts UpdateIntentService with the app name and
                // URL, and opens a fresh progress dialog that the progress broadcasts then update.
                mUpdateDialog.dismiss();
                Toast.makeText(MainActivity.this, DELApplication.getForeign("正在下载新版本，请稍后!"), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(MainActivity.this, UpdateIntentService.class);
                intent.putExtra("name", getResources().getString(R.string.app_name));
                intent.putExtra("loadUrl", downloadUrl);
                startService(intent);
                mProgressDialog = new InteractiveDialog(MainActivity.this, InteractiveDialog.TYPE.PROGRESS);
                // The progress dialog answers to this listener too: 取消下载 raises the stop flag, 重新下载
                // downloads again.
                mProgressDialog.setOnDialogClickListener(this);
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }


            @Override
            public void onCancel() {
                // Cancelling only raises the application-wide stop flag.
                DELApplication.isStopUpdateThread = true;
            }
        });

    }

    @Override
    protected void onResume() {
        Log.i("test","onResume7777777");
        super.onResume();
        // Badge counts refresh on every resume, whatever the GPS or permission state.
        mMainPresenter.getOrderCount();
        // Orders load only when GPS is on and fine location is granted. Otherwise the list and
        // tabs are hidden and the note explains which of the two is missing.
        if (PermissionUtility.isOPenGPS(this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
                setContentByLocationPermission(false);
                mTvNote.setText(DELApplication.getForeign("尚未开启定位权限，将无法看到订单"));
            } else {
                if (mVpContent.getCurrentItem() == 0) {
                    getOrderList(mVpContent.getCurrentItem(), mOrderType);
                } else {
                    getOrderList(mVpContent.getCurrentItem(), "all");
                }
                setContentByLocationPermission(true);

                // The notification and volume check runs only after location passes, so at most
                // one kind of warning comes up on a resume.
                checkOtherPermission();

            }
        } else {
            Toast.makeText(this, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            setContentByLocationPermission(false);
            mTvNote.setText(DELApplication.getForeign("请打开GPS，否则无法接单"));
        }

    }

    /**
     * 检测通知权限和 语音
     */
    public void checkOtherPermission() {
        // Rebuilds the dialog when it is missing or has no context.
        if(permissionDialog==null||permissionDialog.getContext()==null){
            Log.i("checkOtherPermission","activity 被收回!");
            permissionDialog=new PermissionDialog(MainActivity.this);
        }
        // Dismisses any open copy, so showPermissionDialog below calls init() again and shows the
        // current state.
        if(permissionDialog!=null&& permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }

        // The banner and dialog come up when the volume is too low or notifications are off. The
        // dialog is skipped while the activity is finishing, but the banner is still set.
        if (!(VoiceUtils.isSoundLoudEnough(MainActivity.this) && PermissionUtility.isNotificationPermissionOpen(this))) {

            if (!isFinishing()) {
                showPermissionDialog();
            }
            rlSettingException.setVisibility(View.VISIBLE);
        } else {
            rlSettingException.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the no-permission panel and the order content. The title-bar buttons are
     * clickable only with permission. mAllTitle is the reverse: while the content is hidden, a tap
     * on it reruns checkOtherPermission through onViewClicked.
     */
    private void setContentByLocationPermission(boolean isOpen) {
        mNoPermission.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        mVpContent.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        magicIndicator.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mLlPersonalCenter.setClickable(isOpen);
        mLlTaskMap.setClickable(isOpen);
        mTitleTvStatus.setClickable(isOpen);
        mLlScan.setClickable(isOpen);
        mAllTitle.setClickable(!isOpen);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.i("mainActivity","onDestory");
        super.onDestroy();
        // Undoes the receiver registration and the polling service start made in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        stopService(mIntentPollingService);
        mTaskCategoryPopViewShow = false;
    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void showWaitDialog(int resId) {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideWaitDialog() {
        // A null check guards against calls made before onCreate has created the progress view.
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            mCustomProgress.dismiss();
        }
    }

    @Override
    public void showWaitDialog(String text) {
        // A call while the dialog is already showing keeps the old message.
        if (!mCustomProgress.isShowing()) {
            mCustomProgress.setMessage(text);
            mCustomProgress.show();
        }
    }

    /**
     * One handler for all bound click targets, dispatched by view id; several ids share a branch.
     */
    @OnClick({ R.id.tv_setting_exception,R.id.ll_close_exception,R.id.ll_personal_center, R.id.rl_customer, R.id.rl_setting, R.id.title_tv_status, R.id.btn_open_loc_permission, R.id.ll_good_comments, R.id.rl_my_comments, R.id.ll_order_count, R.id.rl_order_counts, R.id.ll_scan, R.id.all_title ,R.id.ll_task_map,R.id.rl_my_wallet })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_center:
                mDlPerson.openDrawer(Gravity.LEFT);
                break;
            case R.id.rl_setting:

                Intent intent = new Intent(this, SettingActivity.class);
                // Both phone values stay null until freshUserCenter has run once.
                intent.putExtra("user_phone", mUserPhone);
                intent.putExtra("customer_phones", mCustomerPhones);
                startActivity(intent);


                break;
            case R.id.title_tv_status:
                showPopView();
                break;
            case R.id.btn_open_loc_permission:
                // Opens the system location settings so the courier can turn GPS on.
                Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent1);
                break;
            case R.id.ll_good_comments:
            case R.id.rl_my_comments:
                startActivity(MyCommentActivity.class);
                break;
            case R.id.ll_order_count:
            case R.id.rl_order_counts:
                startActivity(OrderCountActivity.class);
                break;
            case R.id.ll_scan:
                startActivity(ScanActivity.class);
                break;
            case R.id.all_title:
            case R.id.ll_close_exception:
            case R.id.tv_setting_exception:
                checkOtherPermission();
                break;
            case R.id.ll_task_map:
                startActivity(TaskMapActivity.class);
                break;
            case R.id.rl_customer:
                // Passes the space-separated support numbers read from config.
                showKefuDialog(mCustomerPhones);
                break;
            case R.id.rl_my_wallet:
                Intent intent2 = new Intent(this, WebViewNoTitleActivity.class);
                // Passes mWalletUrl, which is null until freshUserCenter has read it.
                intent2.putExtra("url",mWalletUrl);
                startActivity(intent2);
                break;

            default:
                break;
        }
    }

    /**
     * Overload that starts a screen of this app by class, with no extras.
     */
    private void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }


    public void showPermissionDialog() {

        // A transparent window background, so only the dialog's own layout is drawn.
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init() runs only when the dialog is about to appear, so repeated calls while it is open
        // do not reset it.
        if (!permissionDialog.isShowing()) {
            permissionDialog.init();
            permissionDialog.show();
        }
    }

    public void closePermissionDialog() {
        if(permissionDialog!=null&& permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
    }


    private void showKefuDialog(String phones) {
        ShowKefuPopupWindow kefuPopupWindow = new ShowKefuPopupWindow(this, phones, null);
        kefuPopupWindow.setOnDialogClickListener(new InterFaces.OnDialogClickListenerKeFu() {
            @Override
            public void jumpWeb(String url) {
            }

            @Override
            public void onPhone(String phone) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the call
                // is placed by the user.
                Intent dialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
            }

            @Override
            public void onCancel() {

            }
        });
        kefuPopupWindow.setTitle(DELApplication.getForeign("请选择联系方式"));
        if (!kefuPopupWindow.isShowing()) {
            kefuPopupWindow.showAtLocation(mVpContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * The popup offers the opposite of the current state. While working (mIsNotice 0) it shows 休息,
     * and a tap asks the presenter to rest. While resting it shows 接单, and a tap saves WORK.
     */
    private void showPopView() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(R.layout.main_pop_view, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        TextView textView = contentView.findViewById(R.id.tv_record);
        ImageView imageView = contentView.findViewById(R.id.iv_status_icon);
        if (mIsNotice == 0) {
            textView.setText(DELApplication.getForeign("休息"));
            imageView.setImageResource(R.mipmap.main_pop_rest);
        } else {
            textView.setText(DELApplication.getForeign("接单"));
            imageView.setImageResource(R.mipmap.main_pop_work);
        }
        Log.i("mainActivity", "x= " + contentView.getWidth());
        Log.i("mainActivity", "y= " + mTitleTvStatus.getWidth());
        // Shifted 74 px left of the status title.
        popupWindow.showAsDropDown(mTitleTvStatus, -74, 0);
        contentView.findViewById(R.id.ll_change_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsNotice == 0) {
                    mMainPresenter.restNotice(REST);
                } else {
                    startWork();
                }
                popupWindow.dismiss();
            }
        });
    }

    public void startWork() {
        // Sends WORK (0) so the courier goes back to taking orders.
        mMainPresenter.saveNotice(WORK);
    }

    /**
     * The title states the current state. The first page's bottom button also depends on it, so it
     * is redrawn when that page is shown.
     */
    private void updateTitleDeliverStatus() {
        if (mIsNotice == 0) {
            mTitleTvStatus.setText(DELApplication.getForeign("接单中"));
        } else {
            mTitleTvStatus.setText(DELApplication.getForeign("休息中"));
        }
        if (mVpContent.getCurrentItem() == 0) {
            mFragments.get(0).freshBottomButton();
        }

    }

    public void changeNotice() {
        // Flips the state: 0 becomes REST (1), anything else becomes WORK (0). Only the move back
        // to work restarts polling, because showNotice stopped it when resting began.
        mIsNotice = mIsNotice == 0 ? REST : WORK;
        if (mIsNotice == WORK) startService(mIntentPollingService);
        updateTitleDeliverStatus();
    }

    @SuppressLint("ResourceType")
    public void showNotice(NoticeBean noticeBean) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(R.layout.rest_notice, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        changeWindowAlpha(0.7f);
        popupWindow.showAtLocation(mVpContent, Gravity.BOTTOM, 0, 0);
        LinearLayout llClose = contentView.findViewById(R.id.ll_close);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlpha(1.0f);
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                changeWindowAlpha(1.0f);
            }
        });

        setPopViewText(contentView, noticeBean);
        // A new intent naming the same service class stops the running PollingService.
        stopService(new Intent(this, PollingService.class));
    }

    /**
     * Fills the rest summary with today's income, prefixed by the currency symbol, and today's
     * completed order count, next to their labels.
     */
    private void setPopViewText(View contentView, NoticeBean noticeBean) {
        TextView textView1 = contentView.findViewById(R.id.tv_suggest_lang);
        textView1.setText(DELApplication.getForeign("休息中，下班路上注意安全"));
        TextView tvDeliverFee = contentView.findViewById(R.id.tv_deliver_fee);
        tvDeliverFee.setText(DELApplication.getSymbolOfMoney() + noticeBean.getToday_income());
        TextView tvDeliverFeeNote = contentView.findViewById(R.id.tv_deliver_fee_note);
        tvDeliverFeeNote.setText(DELApplication.getForeign("今日配送费"));
        TextView deliverCount = contentView.findViewById(R.id.tv_deliver_count);
        deliverCount.setText(noticeBean.getToday_order_count());
        TextView deliverCountNote = contentView.findViewById(R.id.tv_deliver_count_note);
        deliverCountNote.setText(DELApplication.getForeign("今日完成单量"));
    }

    /**
     * Example: with count 2 still in hand, a confirmation dialog names the 2 open orders before
     * the state changes. With count 0 the toggled flag is saved at once. Either path sends REST
     * while working and WORK while resting.
     */
    public void showNoticeCount(int count) {
        if (count > 0) {
            InteractiveDialog interactiveDialog = new InteractiveDialog(this, InteractiveDialog.TYPE.solid);
            interactiveDialog.setTitle(DELApplication.getForeign("提示"));
            interactiveDialog.setCancelTitle(DELApplication.getForeign("取消"));
            interactiveDialog.setOkTitle(DELApplication.getForeign("确定"));
            interactiveDialog.setSummary(DELApplication.getForeign("你当前手中还有" + count + "个进行中订单，确定 休息吗？休息后平台不会主动派单给 你，但你还可主动抢单"));
            interactiveDialog.show();
            interactiveDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onOk() {
                    int noticeFlag = mIsNotice == 0 ? REST : WORK;
                    mMainPresenter.saveNotice(noticeFlag);
                }

                @Override
                public void onCancel() {
                    interactiveDialog.dismiss();
                }
            });
        } else {
            int noticeFlag = mIsNotice == 0 ? REST : WORK;
            mMainPresenter.saveNotice(noticeFlag);
        }
    }

    /**
     * Sets the whole window's alpha; showNotice uses it to dim the screen behind its popup.
     */
    private void changeWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Support numbers from the config store, separated by spaces; the drawer shows only the first.
     */
    private String mCustomerPhones = null;
    private String mUserPhone = null;

    public void freshUserCenter(UserCenterBean userCenterBean) {
        // Must run before the split below, which needs mCustomerPhones set.
        getCustomerPhone();//获取客服电话
        SPUtils spUtils = SPUtils.getInstance("users");
        mUserPhone = spUtils.getString("show_phone");
        Glide.with(this).load(userCenterBean.getDeliver_info().getAvatar()).into(mAvatar);
        mTvName.setText(userCenterBean.getDeliver_info().getName());
        // Group 1 shows 平台配送员 and group 2 shows 商家配送员; any other value leaves the previous text.
        if (1 == userCenterBean.getDeliver_info().getGroup()) {
            mTvDesc.setText("平台配送员");
        } else if (2 == userCenterBean.getDeliver_info().getGroup()) {
            mTvDesc.setText("商家配送员");
        }
        mTvOrderCount.setText(userCenterBean.getToday_finish_count());
        mTvGoodComments.setText(TextUtil.changeSizeByWord(0.75f, userCenterBean.getMonth_high_opinion() + DELApplication.getForeign("个"), DELApplication.getForeign("个")));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Two decimals, for example a fee of 12.5 shows as "12.50".
        mTvMoney.setText(decimalFormat.format(userCenterBean.getToday_deliver_fee()));
        mTvCustomerService.setText(DELApplication.getForeign("联系客服"));
        String[] phones = mCustomerPhones.split(" ");
        mTvCustomerPhone.setText(phones[0]);
        // The status comes from the server here, then drives the title text.
        mIsNotice = userCenterBean.getDeliver_info().getIs_notice();
        updateTitleDeliverStatus();
        mTvSetting.setText(DELApplication.getForeign("设置"));
        // The policy line has two words colored in the theme blue, built by TextUtil;
        // LinkMovementMethod lets its clickable spans react to taps.
        SpannableString spannableString = TextUtil.changeColorByWords(getResources().getColor(R.color.theme_blue_dark), DELApplication.getForeign(getString(R.string.privacy_policy_and_user_agreement)), DELApplication.getForeign(getString(R.string.user_agreement)), DELApplication.getForeign(getString(R.string.privacy_policy)), true, this);
        mTvPolicy.setText(spannableString);
        mTvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight, so a tapped link is not highlighted.
        mTvPolicy.setHighlightColor(Color.TRANSPARENT);
        SPUtils spUtilsconfig=SPUtils.getInstance("config");
        mWalletUrl=spUtilsconfig.getString("wallet_url");
        // The wallet switch is read from the "users" store, not from the "config" store that holds
        // the wallet URL.
        boolean open_wallet=spUtils.getBoolean("open_wallet");
        int user_type=spUtils.getInt("user_type");
        if (open_wallet) {
            mRlMyWallet.setVisibility(View.VISIBLE);
        }else{
            mRlMyWallet.setVisibility(View.GONE);
        }
    }

    private void getCustomerPhone() {
        SPUtils spUtils = SPUtils.getInstance("config");
        mCustomerPhones = spUtils.getString("site_phone");
    }

    /**
     * 刷新提示语及关闭按钮
     */
    private void freshExceptionUI() {
        // Runs on music volume changes and checks only the volume. Loud enough hides the banner
        // and closes the dialog; too quiet shows both, with the dialog's voice part.
        if (VoiceUtils.isSoundLoudEnough(this)) {
            rlSettingException.setVisibility(View.GONE);
            closePermissionDialog();
        } else {
            rlSettingException.setVisibility(View.VISIBLE);
            showPermissionDialog();
            permissionDialog.showVoice();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; held-key repeats (repeat count above 0) go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at 0 ms shows the toast; another at 1500 ms sends the user to the home
        // screen; one at 2500 ms shows the toast again. The activity is not finished, only moved
        // behind the launcher.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    /**
     * True while mIsNotice is 0, the working state.
     */
    public boolean isWork() {
        if (mIsNotice == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the saved state and stores the save time, and keeps a reference to the bundle in
        // mBundle.
        outState.putBoolean("save_instant", true);
        outState.putLong("save_instant_time", System.currentTimeMillis());
        mBundle = outState;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }
}
