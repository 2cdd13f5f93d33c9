/*
 * Supplies a grid of category names, one TextView cell per string, and highlights one cell. The
 * caller picks that cell with setSelection. Until then the selection is 0, so the first cell
 * starts highlighted.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretor.sendman.R;

import java.util.List;

/**
 * 新任务分类筛选的格子，选中的一项高亮
 */
public class TaskCategoryAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Position of the highlighted cell, 0 by default. It is not range-checked, so a value outside
     * the list highlights no cell.
     */
    private int mSelection;

    public TaskCategoryAdapter(Context context, List<String> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setSelection(int selection) {
        // Only stores the position. The grid shows the change only after the caller calls
        // notifyDataSetChanged or the cells are laid out again.
        mSelection = selection;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than an exception.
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
            convertView = mLayoutInflater.inflate(R.layout.item_task_category, parent, false);
        }
        // The item layout's root must itself be a TextView, or this cast fails.
        TextView tvCategory = (TextView) convertView;
        tvCategory.setText(mList.get(position));
        // Activated, not selected: GridView resets each cell's selected state as it lays it out.
        tvCategory.setActivated(position == mSelection);
        return convertView;
    }
}
