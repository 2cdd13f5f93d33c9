/*
 * Shows order statistics on two pages, daily and monthly, held by a ViewPager and mirrored by an
 * XTabLayout with custom tab views. The presenter is fetched in onCreate and asked for the day
 * report. Selecting tab 0 requests the day report for mDay and tab 1 requests the month report.
 * setDayReport, setMonthReport and setOrderLog hand the results to the matching fragment. Tapping
 * the daily tab while it is already selected opens a date picker; the picked day is kept in mDay,
 * and a change of day reloads both the report and the order log.
 */
package com.garretor.sendman.activity;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.Fragment.DailyOrderFragment;
import com.garretor.sendman.Fragment.MonthlyOrderFragment;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.FmPagerAdapter;
import com.garretor.sendman.bean.MonthReportBean;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.bean.OrderReportBean;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.OrderCountPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderCountActivity extends BaseActivity implements BaseView {

    /**
     * Page order matters: index 0 is the daily fragment and index 1 the monthly one, matching the
     * tab positions the listeners branch on.
     */
    private ArrayList mFragments = new ArrayList();
    private DailyOrderFragment mDailyFragment;
    private MonthlyOrderFragment mMonthlyFragment;
    /**
     * The position of the selected tab, which onTabSelected keeps equal to the pager's current
     * item.
     */
    private int mCurrentIndex;
    private OrderCountPresenter mPresenter;
    /**
     * The chosen day as yyyy-MM-dd. An empty string means today and is what the presenter receives
     * until another day is picked.
     */
    private String mDay="";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tl_title_note)
    XTabLayout mTlTitleNote;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabLayout();
        mTvTitle.setVisibility(View.GONE);
        mPresenter=PresenterProviders.of(this,OrderCountPresenter.class);
        // After the first layout, when the pager has made the daily page the report goes to.
        mVpContent.post(() -> mPresenter.getDayReport(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
    }

    private void initTabLayout() {

        mDailyFragment = new DailyOrderFragment();
        mMonthlyFragment=new MonthlyOrderFragment();

        mTlTitleNote.addTab(mTlTitleNote.newTab());
        mTlTitleNote.addTab(mTlTitleNote.newTab());

        String[] titles={"今日订单","月订单"};

        mFragments.add(mDailyFragment);
        mFragments.add(mMonthlyFragment);

        FmPagerAdapter adapter = new FmPagerAdapter(getSupportFragmentManager() ,mFragments ,titles);
        mVpContent.setAdapter(adapter);
        mTlTitleNote.setupWithViewPager(mVpContent);
        // Custom views replace the default tab text, and the listeners below look up tv_note and
        // iv_down inside them.
        mTlTitleNote.getTabAt(0).setCustomView(makeTabView(0, titles[0]));
        mTlTitleNote.getTabAt(1).setCustomView(makeTabView(1, titles[1]));
        mVpContent.setCurrentItem(0);
        mCurrentIndex=0;
        mTlTitleNote.getTabAt(0).getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTlTitleNote.getTabAt(0).isSelected()){//已选中状态，点击时弹出日期选择对话框。
                    TextView tvNote = mTlTitleNote.getTabAt(0).getCustomView().findViewById(R.id.tv_note);
                    showDatePick(tvNote);
                }else {//执行点击切换到当前tab
                    XTabLayout.Tab tab = mTlTitleNote.getTabAt(0);
                    if (null != tab) {
                        tab.select();
                    }

                }
            }
        });
        // Selecting a tab sets its arrow and bold text, requests that tab's report and moves the
        // pager to match.
        mTlTitleNote.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getPosition()==0){
                    tab.getCustomView().findViewById(R.id.iv_down).setBackgroundResource(R.mipmap.triangle_down);
                    // Coming back to the daily tab requests the report for the remembered day, not
                    // for today.
                    mPresenter.getDayReport(mDay);
                }
                else {
                    mPresenter.getMonthReport();
                }
                TextView tv_note = tab.getCustomView().findViewById(R.id.tv_note);
                tv_note.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mCurrentIndex = tab.getPosition();

                mVpContent.setCurrentItem(mCurrentIndex);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                TextView tv_note = tab.getCustomView().findViewById(R.id.tv_note);
                tv_note.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (tab.getPosition() == 0) {
                    // Tab 0 shows an up arrow while it is not selected and a down arrow while it
                    // is.
                    tab.getCustomView().findViewById(R.id.iv_down).setBackgroundResource(R.mipmap.triangle_up);
                    //设置被选中状态下，再点击的弹出还原成的未选中状态
                    tab.getCustomView().findViewById(R.id.tv_note).setSelected(false);
                }

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * 弹出日期选择对话框
     */
    private void showDatePick(final TextView textView) {
        int[] ymd = getYearMonthDay();
        // Theme 0 leaves the dialog on its default style, and the picker opens at the stored day
        // or at today.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // mDay must be read before getTabTextAfterSelectDate overwrites it. Comparing the
                // old and new values skips reloading when the same day is picked again, including
                // picking today while mDay is already empty.
                String lastDay=mDay;
                String currentDate=getTabTextAfterSelectDate(year, month, dayOfMonth);
                textView.setText(currentDate);
                //切换日期则更新订单概览和订单日志
                if (!mDay.equals(lastDay)){
                    mPresenter.getDayReport(mDay);
                    mPresenter.getOrderLog(mDailyFragment.getOrderType(),mDay);
                }
            }
        }, ymd[0], ymd[1], ymd[2]);

        // Days after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * 获取当前选中日期的年、月、日
     */
    private int[] getYearMonthDay() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year;
        int month;
        int day;
        // Falls back to today when mDay is empty or does not split into three parts.
        String[] date = mDay.split("-");
        if (TextUtils.isEmpty(mDay) || date.length != 3) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = Integer.parseInt(date[0]);
            // The stored month is 1-based and Calendar's is 0-based, so a stored 03 parses to 3
            // and becomes index 2.
            month = Integer.parseInt(date[1]) - 1;
            day = Integer.parseInt(date[2]);
        }
        return new int[]{year, month, day};
    }

    /**
     * 日期选择后，如果是当天或者未选择，则显示“今日订单”；否则显示yyyy-MM-dd
     */
    private String getTabTextAfterSelectDate(int year, int month, int dayOfMonth) {
        // The picker's month is 0-based like Calendar's, so the two compare directly.
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Picking today resets mDay to empty and sets the tab text to the translated today label.
        if (cYear == year && cMonth == month && cDay == dayOfMonth) {
            mDay="";
            return DELApplication.getForeign("今日订单");
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append(year);
            buffer.append("-");
            // Converts the month to 1-based and pads month and day to two digits, so month index 2
            // and day 7 give 03 and 07.
            month++;
            if (month < 10) {
                buffer.append(0);
            }
            buffer.append(month);
            buffer.append("-");
            if (dayOfMonth < 10) {
                buffer.append(0);
            }
            buffer.append(dayOfMonth);
            mDay=buffer.toString();
            return buffer.toString();
        }
    }

    private View makeTabView(int index, String text) {
        // Inflated without a parent, so the layout params on the root in the XML are not applied.
        View tabView = LayoutInflater.from(this).inflate(R.layout.title_tab, null);
        TextView tvNote = tabView.findViewById(R.id.tv_note);
        ImageView ivDown = tabView.findViewById(R.id.iv_down);

        tvNote.setText(text);
        tvNote.setTextColor(0xff000000);
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        // Tab 0 starts out selected, so it starts bold with the down arrow; tab 1 never shows an
        // arrow.
        if (index == 0) {
            tvNote.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivDown.setBackgroundResource(R.mipmap.triangle_down);
            ivDown.setVisibility(View.VISIBLE);
        }else {
            ivDown.setVisibility(View.GONE);
        }
        return tabView;
    }

    /**
     * Uses the remembered day, so an order-log request made from outside matches the day the
     * report shows.
     */
    public void getOrderLog(String currentOrderType) {
        mPresenter.getOrderLog(currentOrderType,mDay);
    }

    /**
     * The report is forwarded to the daily fragment created in initTabLayout, so this only works
     * after onCreate has built the fragments.
     */
    public void setDayReport(OrderReportBean bean) {
        mDailyFragment.setOrderReport(bean);
    }

    public void setMonthReport(List<MonthReportBean> list) {
        mMonthlyFragment.setMonthReport(list);
    }

    public void setOrderLog(List<OrderBean> list) {
        mDailyFragment.setOrderLog(list);
    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void showWaitDialog(int resid) {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_count;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
