/*
 * Fills rows of OrderCountBean in a BaseQuickAdapter, each row showing a styled count line and a
 * title. The constructors only pass the layout id and data through to BaseQuickAdapter.
 */
package com.garretor.sendman.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garretor.sendman.R;
import com.garretor.sendman.bean.OrderCountBean;
import com.garretor.sendman.utils.TextUtil;

import java.util.List;

/**
 * 计算总数适配器
 */

public class CountAdapter extends BaseQuickAdapter<OrderCountBean, BaseViewHolder> {


    public CountAdapter(int layoutResId, @Nullable List<OrderCountBean> data) {
        super(layoutResId, data);

    }

    public CountAdapter(@Nullable List data) {
        super(data);

    }

    public CountAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Each convert call overwrites these with the row just bound, so they only ever hold the most
     * recent one.
     */
    private BaseViewHolder helper;
    private Object item;

    /**
     * Called for each visible row. The count with its unit and the count string are combined by
     * TextUtil.changeSizeByWord with the factor 2.2.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderCountBean item) {
        this.helper = helper;
        this.item = item;
        helper.setText(R.id.tv_top, TextUtil.changeSizeByWord(2.2f,item.getCountWithUnit(),item.getCountString()));
        // The bottom line takes the bean's title as plain text.
        helper.setText(R.id.tv_bottom, item.getTitle());
    }
}
