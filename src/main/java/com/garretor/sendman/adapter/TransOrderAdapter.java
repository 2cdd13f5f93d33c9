/*
 * Lists nearby riders with name, phone and distance, and keeps at most one of them selected.
 * Tapping a row stores its position in mSelect and calls notifyDataSetChanged. Every visible row
 * then redraws, and only the row at mSelect has its radio button checked. getSelect gives the
 * caller the chosen position, or -1 before any tap.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garretor.sendman.R;
import com.garretor.sendman.bean.OtherDeliverBean;

import java.util.List;

/**
 * 可转单的附近配送员，点一行选中一人；getSelect 为选中的位置，未选时为 -1
 */
public class TransOrderAdapter extends BaseAdapter {
    private List<OtherDeliverBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * -1 matches no row position, so no radio button is checked until a tap.
     */
    private int mSelect = -1;

    public TransOrderAdapter(Context context, List<OtherDeliverBean> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public int getSelect() {
        // Returns a position in the list, not a rider uid; the caller looks up the rider in its
        // own list.
        return mSelect;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_trans_order, parent, false);
        }
        OtherDeliverBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getPhone());
        ((TextView) convertView.findViewById(R.id.tv_miles)).setText(bean.getMiles());
        ((RadioButton) convertView.findViewById(R.id.rb_select)).setChecked(position == mSelect);
        // A fresh listener is set on every bind because a recycled row may now show another
        // position. The captured final position is the one this row shows at present.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already-selected row keeps it selected; nothing here sets the value
                // back to -1.
                mSelect = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
