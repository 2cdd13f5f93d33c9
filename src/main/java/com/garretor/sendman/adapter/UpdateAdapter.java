/*
 * Shows version notes as a list, one array element per row. The array starts null, so the list
 * stays empty until setList supplies it and triggers a redraw.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretor.sendman.R;

/**
 * 新版本说明，每行一条
 */
public class UpdateAdapter extends BaseAdapter {
    /**
     * Null until setList is called. getCount turns null into zero rows, so getItem and getView are
     * not reached before then.
     */
    private String[] mList;
    private LayoutInflater mLayoutInflater;

    public UpdateAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setList(String[] list) {
        mList = list;
        // Makes the attached list redraw with the new array.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The item layout's root must be a TextView for the cast below.
            convertView = mLayoutInflater.inflate(R.layout.item_update, parent, false);
        }
        ((TextView) convertView).setText(mList[position]);
        return convertView;
    }
}
