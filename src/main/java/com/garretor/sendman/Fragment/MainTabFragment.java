/*
 * Shows one tab of orders in a grid, with pull-to-refresh, a no-data panel that doubles as a retry
 * button, a new-task tip and a bottom button. Every refresh trigger asks MainActivity.getOrderList
 * to fetch. Results return through setOrderList, setOverMax and freshUI, which this class never
 * calls itself. While the list is non-empty, a one-second Timer posts to a Handler that asks the
 * adapter to update its displayed times, and the timer stops once the list is empty. mStatus,
 * fixed by the constructor, picks the tab behaviour: status 0 shows the bottom bar and sends the
 * chosen order type, while other statuses always request "all".
 */
package com.garretor.sendman.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.OrderDetailActivity;
import com.garretor.sendman.adapter.MainOrderAdapter;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.wighet.CornerRoundTextView;
import com.garretor.sendman.wighet.TipTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainTabFragment extends BaseFragmentActivity {
    @BindView(R.id.gv_order)
    GridView mGvOrder;
    @BindView(R.id.tv_fresh)
    TextView mTvFresh;
    @BindView(R.id.no_data)
    RelativeLayout mNoData;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.btn_fresh)
    CornerRoundTextView mBtnFresh;
    @BindView(R.id.ll_fresh)
    LinearLayout mLlFresh;
    @BindView(R.id.cr_new_notice)
    TipTextView mCrNotice;
    @BindView(R.id.iv_tips)
    ImageView mIvTips;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout mSrFresh;
    @BindView(R.id.iv_fresh)
    ImageView mIvFresh;
    /**
     * Host activity captured in initLayout; used for toasts, intents and the adapter.
     */
    private Context mContext;
    MainOrderAdapter mMainOrderAdapter;
    private List<OrderBean> mOrderList;
    private MainActivity mMainActivity;
    /**
     * True only while a fetch started by the pull gesture is pending, so finishRefresh stops the
     * spinner only in that case.
     */
    private boolean mIsPullRefresh = false;
    /**
     * Set only by a tap on the no-data panel; freshUI shows one success toast and then clears it.
     */
    private boolean mIsClick = false;
    private Timer mOrderTimer;
    private TimerTask mOrderTimerTask;
    /**
     * Message code the timer posts and the handler matches; UPDATE_UI carries the same value.
     */
    private final int NEW_TASK = 0, UPDATE_UI = 0;
    private ViewTreeObserver vto;
    /**
     * When true, noOrderUI shows the order-cap image and text and makes the no-data panel
     * unclickable.
     */
    private boolean mOverMax = false;
    /**
     * Filter sent only on status-0 fetches; starts as "all" and changes through setOrderType.
     */
    private String mOrderType = "all";
    /**
     * Tab code; the no-argument constructor leaves it 0, which selects the status-0 behaviour.
     */
    private int mStatus;
    /**
     * Order cap inserted into the over-limit message.
     */
    private int mMaxCount;


    public MainTabFragment() {
    }

    public MainTabFragment(int status) {
        this.mStatus = status;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_main_tab;
    }

    @Override
    public void initLayout(View root) {
        mContext = getActivity();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mMainActivity = (MainActivity) getActivity();
        // Must run after view binding, because the listeners are attached to bound views.
        setOnListener();
        ((AnimationDrawable) mIvFresh.getDrawable()).start();
    }


    /**
     * Wires the pull gesture, item taps, and a one-time measurement of the tip view.
     */
    private void setOnListener() {
        mSrFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marking this as a pull lets finishRefresh stop the spinner, and clearing
                // mIsClick suppresses the toast.
                mIsPullRefresh = true;
                mIsClick = false;
                getOrderList();
                hideNewTaskNotice();
            }
        });
        mGvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mOrderList directly, so the adapter must show this same
                // list in the same order.
                OrderBean orderBean = mOrderList.get(position);
                // Taps on transfer orders are ignored and open nothing.
                if (!orderBean.isIs_transfer_order()) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("supply_id", orderBean.getSupply_id());
                    // The detail screen receives the tab status as "type".
                    intent.putExtra("type", mStatus);
                    startActivity(intent);
                }
            }
        });
        vto = mCrNotice.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run once, on the first layout
                // pass, rather than on every layout.
                mCrNotice.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Hands the tip view its own measured height.
                mCrNotice.setTitleHeight(mCrNotice.getHeight());
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The first non-null list is kept as it is, not copied. Later calls clear it and refill it in
     * place, so the same list object stays in use. A null list empties it. Every new list clears
     * mOverMax; the over-limit answer sets it again after this call.
     */
    public void setOrderList(List<OrderBean> list) {
        mOverMax = false;
        if (mOrderList == null) {
            mOrderList = list;
        } else {
            mOrderList.clear();
            if (list != null)
                mOrderList.addAll(list);
        }
    }

    /**
     * Returns zero before any list has been set.
     */
    public int getOrderListSize() {
        return mOrderList == null ? 0 : mOrderList.size();
    }

    /**
     * Only a pull-started refresh stops the spinner; taps and the notice leave it untouched.
     */
    public void finishRefresh() {
        if (mIsPullRefresh) {
            mSrFresh.finishRefresh();
            mIsPullRefresh = !mIsPullRefresh;
        }
    }

    /**
     * Redraws from mOrderList after a fetch. A non-empty list shows the grid, hides the no-data
     * panel and tip, restarts the timer and updates the adapter. A null or empty list goes to
     * noOrderUI.
     */
    public void freshUI() {
        finishRefresh();
        if (mIsClick) {
            Toast.makeText(mContext, DELApplication.getForeign("刷新成功"), Toast.LENGTH_LONG).show();
            mIsClick = !mIsClick;
        }
        if (mOrderList != null && mOrderList.size() != 0) {
            if (mLlFresh != null)
                mLlFresh.setVisibility(mStatus == 0 ? View.VISIBLE : View.GONE);
            hideNewTaskNotice();
            mGvOrder.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            // Cancelling the old task before scheduling a new one keeps exactly one one-second
            // task on the shared Timer per redraw.
            closeOrderTimer();
            startOrderTimer();
            // If an adapter exists and its list differs from mOrderList, it is told to redraw;
            // otherwise, with no adapter or equal lists, a new adapter is built over mOrderList.
            if (mMainOrderAdapter != null && mMainOrderAdapter.getOrderList().equals(mOrderList) == false) {
                mMainOrderAdapter.notifyDataSetChanged();
            } else {
                mMainOrderAdapter = new MainOrderAdapter(mContext, mOrderList, mStatus);
                mGvOrder.setAdapter(mMainOrderAdapter);
            }
        } else {
            noOrderUI();
        }

        // Status 0 always shows the bottom bar and relabels its button, even when empty; other
        // tabs hide the bar.
        if (mStatus == 0) {
            mLlFresh.setVisibility(View.VISIBLE);
            freshBottomButton();
        } else {
            if (mLlFresh != null)
                mLlFresh.setVisibility(View.GONE);
        }
    }

    /**
     * The label depends on MainActivity.isWork, and nothing happens before initLayout has set
     * mMainActivity.
     */
    public void freshBottomButton() {
        if (mMainActivity != null) {
            mBtnFresh.setText(DELApplication.getForeign(mMainActivity.isWork() ? "刷新订单" : "立即开工"));
        }
    }

    /**
     * The null checks let this run when views are not bound.
     */
    public void noOrderUI() {
        if (mGvOrder != null)
            mGvOrder.setVisibility(View.GONE);
        if (mNoData != null) {
            mNoData.setVisibility(View.VISIBLE);
            // The panel acts as a retry button only while under the order cap.
            mNoData.setClickable(!mOverMax);
        }
        // Under the cap, the note depends on the tab (status 0 versus others). Over the cap,
        // mMaxCount goes into the message (for example 5 gives "(5单)") and mTvFresh text is
        // replaced too.
        if (!isOverMax()) {
            if (mIvTips != null && mTvNote != null) {
                mIvTips.setImageResource(R.mipmap.no_order);
                if (mStatus == 0)
                    mTvNote.setText(DELApplication.getForeign("暂时没有新的任务"));
                else
                    mTvNote.setText(DELApplication.getForeign("暂时没有任务，快去“新任务”抢一个"));
            }
        } else {
            if (mIvTips != null && mTvNote != null) {
                mIvTips.setImageResource(R.mipmap.over_max_count);
                mTvNote.setText(DELApplication.getForeign("你当前手中的进行中订单数已达到平台设置的 最大接单数(" + mMaxCount + "单)，将无法抢单与派单"));
                mTvFresh.setText(DELApplication.getForeign("请先完成手中订单后再来抢单哦～"));
            }
        }
    }

    /**
     * Removes the first element equal to bean, as List.remove(Object) does; nothing is redrawn
     * until freshUI.
     */
    public void removeOrder(OrderBean bean) {
        mOrderList.remove(bean);
    }

    /**
     * Replaces every element with a matching supply id. A null or empty list gets the bean added,
     * but a non-empty list with no match stays unchanged. No redraw happens here.
     */
    public void modifyOrder(OrderBean bean) {
        if (mOrderList == null) {
            mOrderList = new ArrayList<>();
            mOrderList.add(bean);
        } else if (mOrderList.size() == 0) {
            mOrderList.add(bean);
        } else {
            for (int i = 0; i < mOrderList.size(); i++) {
                if (mOrderList.get(i).getSupply_id() == bean.getSupply_id())
                    mOrderList.set(i, bean);
            }
        }
    }

    /**
     * Acts only when the tip is hidden.
     */
    public void addNewOrderNotice() {
        if (mCrNotice.getVisibility() == View.GONE)
            mCrNotice.showTips();
    }

    /**
     * All three targets trigger a fetch through getOrderList, except btn_fresh while not working,
     * which calls startWork instead. Only the no-data tap sets mIsClick for the toast, and
     * btn_fresh leaves both flags as they are.
     */
    @OnClick({R.id.no_data, R.id.btn_fresh, R.id.cr_new_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_data:
                mIsClick = true;
                mIsPullRefresh = false;
                getOrderList();
                hideNewTaskNotice();
                break;
            case R.id.btn_fresh:
                if (mMainActivity.isWork()) {
                    getOrderList();
                    hideNewTaskNotice();
                } else {
                    mMainActivity.startWork();
                }
                break;
            case R.id.cr_new_notice:
                mIsClick = false;
                mIsPullRefresh = false;
                getOrderList();
                hideNewTaskNotice();
                break;
        }
    }

    /**
     * Status 0 sends the selected order type; every other status sends "all".
     */
    private void getOrderList(){
        if (mStatus == 0) {
            mMainActivity.getOrderList(mStatus, mOrderType);
        } else {
            mMainActivity.getOrderList(mStatus, "all");
        }
    }

    private void hideNewTaskNotice() {
        if (mCrNotice.getVisibility() == View.VISIBLE)
            mCrNotice.hideTips();
    }

    /**
     * The Timer is reused, but each call needs a fresh TimerTask, because java.util.Timer rejects
     * a task that was already scheduled or cancelled. The first run comes after 10 ms, then one
     * every 1000 ms on the Timer thread.
     */
    private void startOrderTimer() {
        if (mOrderTimer == null)
            mOrderTimer = new Timer();
        mOrderTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Posting to the handler moves adapter work off the Timer thread onto the looper
                // of the thread that built this fragment.
                Message message = new Message();
                message.what = NEW_TASK;
                handler.sendMessage(message);
            }
        };
        mOrderTimer.schedule(mOrderTimerTask, 10, 1000);
    }

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NEW_TASK) {
                updateAllTime();
            }
        }
    };

    /**
     * Stops the timer when the list is empty; otherwise it relies on freshUI having created
     * mMainOrderAdapter before starting the timer.
     */
    private void updateAllTime() {
        if (mOrderList == null || mOrderList.size() == 0) {
            closeOrderTimer();
            return;
        }
        mMainOrderAdapter.freshOrderTime();
    }

    /**
     * Cancels only the task and keeps the Timer thread for reuse; onDestroy cancels the Timer
     * itself.
     */
    private void closeOrderTimer() {
        if (mOrderTimerTask != null)
            mOrderTimerTask.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is cancelled and then the Timer thread ends, so no further ticks reach the
        // handler.
        closeOrderTimer();
        if (mOrderTimer != null)
            mOrderTimer.cancel();
        mOrderTimerTask = null;
        mOrderTimer = null;
    }

    public boolean isOverMax() {
        return mOverMax;
    }

    /**
     * The values are read by noOrderUI on the next freshUI.
     */
    public void setOverMax(boolean overMax, int maxCount) {
        mOverMax = overMax;
        mMaxCount = maxCount;
    }

    /**
     * Takes effect on the next status-0 fetch.
     */
    public void setOrderType(String type) {
        mOrderType = type;
    }
}
