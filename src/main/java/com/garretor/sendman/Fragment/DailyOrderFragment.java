/*
 * Shows an order report as a strip of counts above a list of order log entries, filtered to one of
 * three types: finished, canceled or transferred. The fragment does not fetch data itself: on
 * resume and on each tab click it passes the current type to the host activity's getOrderLog, and
 * the public setOrderReport and setOrderLog methods refill the views with results. Both adapters
 * are built over lists the fragment owns, so each update clears and refills those same lists and
 * then notifies the adapter. The mOrderType field is the shared state that decides tab
 * highlighting, list titles and whether a row click opens a detail screen.
 */
package com.garretor.sendman.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.OrderCountActivity;
import com.garretor.sendman.activity.OrderDetailNoMapActivity;
import com.garretor.sendman.adapter.CountAdapter;
import com.garretor.sendman.adapter.MainOrderAdapter;
import com.garretor.sendman.adapter.MainOrderDetailAdapter;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.bean.OrderCountBean;
import com.garretor.sendman.bean.OrderReportBean;

import java.util.ArrayList;
import java.util.List;

public class DailyOrderFragment extends BaseFragmentActivity {
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.tv_canceled)
    TextView mTvCanceled;
    @BindView(R.id.tv_has_trans)
    TextView mTvHasTrans;
    @BindView(R.id.no_order)
    RelativeLayout mNoOrder;
    @BindView(R.id.sv_background)
    NestedScrollView mSvBackground;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.rv_top)
    RecyclerView mRvTop;

    private MainOrderDetailAdapter mAdapter;
    /**
     * Set in initLayout by casting the host activity, so the fragment must be hosted by an
     * OrderCountActivity or that cast throws ClassCastException.
     */
    private OrderCountActivity mActivity;
    private CountAdapter mCountAdapter;
    /**
     * Backing list handed to mAdapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<OrderBean> mOrderLogs;
    /**
     * Backing list for the top count strip; after any setOrderReport call it holds exactly six
     * entries.
     */
    private List<OrderCountBean> mOrderReportList;
    private final String FINISH;
    private final String CANCEL;
    private final String TRANSFER;
    /**
     * Currently selected log type, one of the three constants unless setOrderType is given another
     * string.
     */
    private String mOrderType;
    private MainOrderAdapter mMainOrderAdapter;

    {
        //订单日志
        FINISH = "finish";
        CANCEL = "cancel";
        TRANSFER = "transfer";
        // Finished is the default tab, so the first onResume requests finished orders.
        mOrderType = FINISH;
    }

    @Override
    public void initLayout(View view) {
        mActivity = (OrderCountActivity) getActivity();

        setTexts();

        // The lists are created before the adapters because each adapter is given these very list
        // objects.
        mOrderLogs = new ArrayList<>();
        mOrderReportList = new ArrayList<>();
        mCountAdapter = new CountAdapter(R.layout.item_text_vertical, mOrderReportList);
        mAdapter = new MainOrderDetailAdapter(R.layout.grid_main_order, mOrderLogs);
        mRvTop.setAdapter(mCountAdapter);
        mRvOrder.setAdapter(mAdapter);
        // Runs after mAdapter is constructed; attaching the listener any earlier would dereference
        // a null adapter.
        setOnListener();
    }

    private void setOnListener(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Transferred rows don't open: the detail has no title for them.
                    if (mOrderType.equals(TRANSFER)) return;
                    Intent intent = new Intent(getActivity(), OrderDetailNoMapActivity.class);
                    // The position indexes mOrderLogs directly, which lines up with the rows
                    // because the adapter was built over that same list.
                    intent.putExtra("supply_id", mOrderLogs.get(position).getSupply_id());
                    // Only FINISH and CANCEL get here, since TRANSFER returned above, so exactly
                    // one title extra is set.
                    if (mOrderType.equals(FINISH)) {
                        intent.putExtra("title", DELApplication.getForeign(getString(R.string.title_finish)));
                    } else if (mOrderType.equals(CANCEL)) {
                        intent.putExtra("title", DELApplication.getForeign(getString(R.string.title_cancel)));
                    }
                    startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-highlights the tab and refetches each time the fragment resumes, so coming back from
        // the detail screen reloads the current type.
        showOrderTypeText();
        mActivity.getOrderLog(mOrderType);
    }

    private void showOrderTypeText(){
        // Exactly one tab is selected while mOrderType holds one of the constants; with any other
        // value none is.
        mTvFinished.setSelected(FINISH.equals(mOrderType));
        mTvCanceled.setSelected(CANCEL.equals(mOrderType));
        mTvHasTrans.setSelected(TRANSFER.equals(mOrderType));
    }

    /**
     * 更新上边的订单报表，可滑动的列表
     * @param orderReportBean
     */
    public void setOrderReport(OrderReportBean orderReportBean){
        // Clearing first keeps the strip at six entries across repeated calls. Each entry is
        // display text with unit, label, raw count: a finish_count of 12 gives "12" plus the
        // localized unit, the localized label, and "12".
        mOrderReportList.clear();
        mOrderReportList.add(
                new OrderCountBean(orderReportBean.getFinish_count() + DELApplication.getForeign("单"), DELApplication.getForeign("完成订单"), orderReportBean.getFinish_count() + ""));
        mOrderReportList.add(
                new OrderCountBean(orderReportBean.getCancel_count() + DELApplication.getForeign("单"),DELApplication.getForeign("取消订单"), orderReportBean.getCancel_count() + ""));
        mOrderReportList.add(
                new OrderCountBean(orderReportBean.getGrab_count() + DELApplication.getForeign("单"),DELApplication.getForeign("已抢订单"), orderReportBean.getGrab_count() + ""));
        mOrderReportList.add(
                new OrderCountBean(orderReportBean.getAssign_count() + DELApplication.getForeign("单"),DELApplication.getForeign("指派订单"), orderReportBean.getAssign_count() + ""));
        mOrderReportList.add(
                new OrderCountBean(orderReportBean.getTransfer_count() + DELApplication.getForeign("单"),DELApplication.getForeign("已转订单"), orderReportBean.getTransfer_count() + ""));
        // Mileage uses a fixed "km" suffix rather than a localized unit.
        mOrderReportList.add(
                new OrderCountBean(orderReportBean.getTotal_miles() + "km",DELApplication.getForeign("配送里程"), orderReportBean.getTotal_miles() + ""));
        mCountAdapter.notifyDataSetChanged();
    }

    /**
     * 给已完成，已取消，已转单部分的订单列表设置数据
     * @param orderBeen
     */
    public void setOrderLog(List<OrderBean> orderBeen) {
        // Null and empty are handled alike: the list is hidden and the placeholder shown, while
        // the previous mOrderLogs content stays in place.
        if (orderBeen == null || orderBeen.size() == 0){
            freshUIByOrderSize(true);
            return;
        } else {
            freshUIByOrderSize(false);
            if (orderBeen == null || orderBeen.size() == 0)
                return;
            mOrderLogs.clear();
            mOrderLogs.addAll(orderBeen);
            String orderTitle;
            // The reference comparison matches because mOrderType is assigned from these same
            // constant fields; any other value falls through to the transferred title.
            if (mOrderType == FINISH)
                orderTitle = DELApplication.getForeign("已完成");
            else if (mOrderType == CANCEL)
                orderTitle = DELApplication.getForeign("已取消");
            else
                orderTitle = DELApplication.getForeign("已转单");
            // The title is set before notifying so the rebound rows pick it up.
            mAdapter.setOrderTitle(orderTitle);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_daily_order;
    }
    /**
     * 根据订单数量刷新UI
     *
     * @param isEmptyOrder
     */
    public void freshUIByOrderSize(boolean isEmptyOrder) {
        // Both views are toggled together so exactly one of the list and the empty placeholder is
        // visible.
        mRvOrder.setVisibility(isEmptyOrder ? View.GONE : View.VISIBLE);
        mNoOrder.setVisibility(isEmptyOrder ? View.VISIBLE : View.GONE);
    }

    private void setTexts() {
        // Tab labels pass through DELApplication.getForeign, as every user-facing string in this
        // fragment does.
        mTvFinished.setText(DELApplication.getForeign("已完成"));
        mTvCanceled.setText(DELApplication.getForeign("已取消"));
        mTvHasTrans.setText(DELApplication.getForeign("已转单"));
    }

    /**
     * The ButterKnife binding class routes taps on these three ids here.
     */
    @OnClick({R.id.tv_finished, R.id.tv_canceled, R.id.tv_has_trans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finished:
                changeTypeAndGetOrderLog(FINISH);
                break;
            case R.id.tv_canceled:
                changeTypeAndGetOrderLog(CANCEL);
                break;
            case R.id.tv_has_trans:
                changeTypeAndGetOrderLog(TRANSFER);
                break;
        }
    }
    private void changeTypeAndGetOrderLog(String type) {
        // The type is set before highlighting and fetching so that both use the new type.
        mOrderType = type;
        showOrderTypeText();
        mActivity.getOrderLog(mOrderType);
        // Transferred logs make the list non-clickable, matching the early return in the row click
        // listener.
        if (mOrderType.equals(TRANSFER)){
            mRvOrder.setClickable(false);
        } else
            mRvOrder.setClickable(true);
    }
    public String getOrderType(){
        return mOrderType;
    }
    public void setOrderType(String orderType){
        // Does not refresh the highlighting or refetch; the next onResume applies the new type.
        mOrderType = orderType;
    }

}
