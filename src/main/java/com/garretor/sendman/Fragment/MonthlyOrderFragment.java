/*
 * Shows a grid of monthly report entries; each setMonthReport call builds a new adapter over the
 * given list and installs it.
 */
package com.garretor.sendman.Fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.garretor.sendman.R;
import com.garretor.sendman.adapter.MonthlyOrderAdapter;
import com.garretor.sendman.bean.MonthReportBean;

import java.util.List;

public class MonthlyOrderFragment extends BaseFragmentActivity {
    @BindView(R.id.gv_monthly_order)
    GridView mGvMonthlyOrder;


    private MonthlyOrderAdapter mAdapter;

    public MonthlyOrderFragment() {
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_monthly_order;
    }

    @Override
    public void initLayout(View root) {
    }

    public void setMonthReport(List<MonthReportBean> reportList) {
        // Must run after views are bound, since the grid is used directly; each call replaces the
        // previous adapter.
        mAdapter = new MonthlyOrderAdapter(getActivity(), reportList);
        mGvMonthlyOrder.setAdapter(mAdapter);
    }

}
