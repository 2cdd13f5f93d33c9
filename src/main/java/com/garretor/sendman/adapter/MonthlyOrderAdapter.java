/*
 * Shows monthly delivery summaries, one row per MonthReportBean, in a list widget. getView reuses
 * a recycled row when one is offered and takes its ViewHolder from the view tag; otherwise it
 * inflates a row and stores a new holder there. Each bind fills the fixed captions through
 * setTexts and then the month, date range and three counts from the bean. Each count goes to
 * TextUtil.changeSizeByWord with the factor 2.2, the full string and the bare number.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.bean.MonthReportBean;
import com.garretor.sendman.utils.TextUtil;

import java.util.List;

public class MonthlyOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<MonthReportBean> mList;
    private LayoutInflater mLayoutInflater;

    public MonthlyOrderAdapter(Context context, List<MonthReportBean> list) {
        mContext = context;
        // The list is kept as passed; a null list gives zero rows in getCount.
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row pays for inflation and view lookup; the holder stored in the tag lets
        // recycled rows skip both.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_monthly_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view is expected to come from this adapter, so its tag is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        MonthReportBean bean = mList.get(position);

        // The captions are set on every bind, for new and recycled rows alike.
        setTexts(holder);

        // no divider below the last item
        if (position == mList.size() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            // The else branch matters for recycling: a view that was once the last row would
            // otherwise keep its divider hidden.
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        holder.mTvMonth.setText(bean.getMonth());
        holder.mTvTime.setText(bean.getDate_range());
        // Example: a finish count of 12 gives "12" followed by the localized unit word, and "12"
        // alone is passed as the second text.
        String strFinish = bean.getFinish_count() + DELApplication.getForeign("单");
        holder.mTvFinishCount.setText(TextUtil.changeSizeByWord(2.2f, strFinish, String.valueOf(bean.getFinish_count())));
        String strCancel = bean.getCancel_count() + DELApplication.getForeign("单");
        holder.mTvCancelCount.setText(TextUtil.changeSizeByWord(2.2f, strCancel, String.valueOf(bean.getCancel_count())));
        // The mileage suffix is the fixed "km", not a localized word.
        String strMile = bean.getTotal_miles() + "km";
        holder.mTvMileCount.setText(TextUtil.changeSizeByWord(2.2f, strMile, String.valueOf(bean.getTotal_miles())));

        return convertView;
    }

    /**
     * Fills the three caption views with the text DELApplication.getForeign returns for each
     * literal.
     */
    private void setTexts(ViewHolder holder) {
        holder.mTvFinish.setText(DELApplication.getForeign("完成订单"));
        holder.mTvCancel.setText(DELApplication.getForeign("取消订单"));
        holder.mTvMile.setText(DELApplication.getForeign("配送里程"));
    }


    static class ViewHolder {
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_finish)
        TextView mTvFinish;
        @BindView(R.id.tv_finish_count)
        TextView mTvFinishCount;
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R.id.tv_cancel_count)
        TextView mTvCancelCount;
        @BindView(R.id.tv_mile)
        TextView mTvMile;
        @BindView(R.id.tv_mile_count)
        TextView mTvMileCount;
        @BindView(R.id.driver)
        View mDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
