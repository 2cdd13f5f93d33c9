/*
 * Lists the orders at one stop, each row showing "#" with the fetch number and a time text.
 * TimeUtils.showTime builds the time text from the context, the order's action and its left
 * seconds. Rows are recycled, so both texts are set again on every getView call.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretor.sendman.R;
import com.garretor.sendman.bean.TimeTipBean;
import com.garretor.sendman.utils.TimeUtils;

import java.util.List;

/**
 * 路线上一个站点的订单：取餐号和剩余（或已超过）的时间
 */
public class TimeTipAdapter extends BaseAdapter {
    /**
     * Kept only so it can be passed to TimeUtils.showTime for each row.
     */
    private Context mContext;
    private List<TimeTipBean> mList;
    private LayoutInflater mLayoutInflater;

    public TimeTipAdapter(Context context, List<TimeTipBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_time_tip, parent, false);
        }
        TimeTipBean bean = mList.get(position);
        // Looked up on each call because no holder is cached on the recycled view.
        TextView tvFetchNum = convertView.findViewById(R.id.tv_fetch_num);
        TextView tvTimeTip = convertView.findViewById(R.id.tv_time_tip);
        // A fetch number of 12, for example, shows as "#12".
        tvFetchNum.setText("#" + bean.getFetch_numer());
        tvTimeTip.setText(TimeUtils.showTime(mContext, bean.getAction(), bean.getLeft_second()));
        return convertView;
    }
}
