/*
 * Renders OrderBean rows for the main order list through BaseQuickAdapter. convert sets the time
 * text, then setAddress, setLabels and setNote fill in the address block and status, a strip of
 * colored label chips built from each LabelBean, and a note chip. setAddress first calls
 * OrderDetailUtils.setAddress and then sets several of the same views itself: it hides the pickup
 * distance, the direction icons, the time and the sequence, and replaces the shipping address with
 * a hidden-address text. mOrderTitle becomes the status text of every row.
 */
package com.garretor.sendman.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.bean.LabelBean;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.utils.OrderDetailUtils;
import com.garretor.sendman.utils.TextUtil;
import com.garretor.sendman.utils.TimeUtils;
import com.garretor.sendman.wighet.CornerRoundTextView;

import java.util.List;

/**
 * 主页面订单详情适配器
 */
public class MainOrderDetailAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public MainOrderDetailAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    public void setOrderTitle(String orderTitle) {
        this.mOrderTitle = orderTitle;
    }

    /**
     * Read on each bind. After changing it, the adapter must be notified for rows already on
     * screen to show the new value.
     */
    private String mOrderTitle;
    public MainOrderDetailAdapter(@Nullable List<OrderBean> data) {
        super(data);
    }

    public MainOrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_time, TimeUtils.showTime(mContext, item.getTime_left_type(), item.getTime_left_second()));
        setAddress(helper,item);
        setLabels(helper,item);
        setNote(helper,item);

    }

    /**
     * 展示商家，顾客地址
     * @param helper
     * @param item
     */
    private void setAddress(BaseViewHolder helper, OrderBean item) {
        OrderDetailUtils.setAddress(mContext,item.getPick_address(),item.getUser_address(),
                helper.getView(R.id.tv_pick_up_dis),helper.getView(R.id.tv_pick_up_note),helper.getView(R.id.tv_pick_up_address),helper.getView(R.id.tv_pick_up_address_detail),
                helper.getView(R.id.tv_shipping_dis),helper.getView(R.id.tv_shipping_note),helper.getView(R.id.tv_shipping_address),helper.getView(R.id.tv_shipping_address_detail),helper.getView(R.id.iv_direction),helper.getView(R.id.iv_direction_shipping) ,item.isShow_nav());
        // A null or empty show_status hides tv_label, so a recycled row never keeps the previous
        // order's status.
        if(TextUtils.isEmpty(item.getShow_status())){
            helper.setVisible(R.id.tv_label,false);
        }else{
            helper.setVisible(R.id.tv_label,true);
            helper.setText(R.id.tv_label,item.getShow_status());

        }
        // These settings come after OrderDetailUtils.setAddress, so they take precedence over
        // whatever it set on the same views.
        helper.getView(R.id.tv_pick_up_dis).setVisibility(View.INVISIBLE);
        helper.setVisible(R.id.iv_direction,false);
        helper.setVisible(R.id.iv_direction_shipping,false);
        // The shipping address view shows a fixed text passed through DELApplication.getForeign,
        // and its detail line is hidden.
        helper.setText(R.id.tv_shipping_address, DELApplication.getForeign("已隐藏收货地址"));
        helper.setVisible(R.id.tv_shipping_address,true);
        helper.setVisible(R.id.tv_shipping_address_detail,false);
        helper.setVisible(R.id.tv_status, true);
        helper.setText(R.id.tv_status, mOrderTitle);
        helper.setVisible(R.id.tv_time,false);
        helper.setVisible(R.id.tv_sequence,false);
        // The price is the currency symbol followed directly by the fee with no space, for example
        // the symbol then 12.5. It is shown in red at 15 sp.
        helper.setText(R.id.tv_price, DELApplication.getSymbolOfMoney() + item.getDeliver_user_fee());
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.text_red));
        ((TextView)helper.getView(R.id.tv_price)).setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

    }
    private void setLabels(BaseViewHolder helper, OrderBean item) {
        LinearLayout labelLayout = helper.getView(R.id.ll_label);
        // Clearing first matters because rows are recycled; without it, chips from earlier orders
        // would pile up.
        labelLayout.removeAllViews();
        List<LabelBean> list = item.getLabels();
        // Only a null list hides the strip. An empty list leaves it visible with no chips.
        if (list != null) {
            labelLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                CornerRoundTextView categoryTextView = setRoundTextView(list.get(i),i);
                labelLayout.addView(categoryTextView);
            }
        }else {
            labelLayout.setVisibility(View.GONE);
        }

    }
    private CornerRoundTextView setRoundTextView(LabelBean specialLabelBean, int index) {
        CornerRoundTextView categoryTextView = new CornerRoundTextView(mContext);
        // A bordered label gets a 0.5 dp border in font_color and no fill; otherwise the
        // background string fills it. Color.parseColor throws IllegalArgumentException on a
        // malformed color string.
        if (specialLabelBean.isWith_border()){
            categoryTextView.setBorder(Color.parseColor(specialLabelBean.getFont_color()), SizeUtils.dp2px(0.5f));
        }else{
            categoryTextView.setBackgroundColor(Color.parseColor(specialLabelBean.getBackground()));
        }

        categoryTextView.setText(specialLabelBean.getTxt());
        categoryTextView.setTextColor(Color.parseColor(specialLabelBean.getFont_color()));
        categoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        categoryTextView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));
        // Every chip after the first gets a 5 dp left margin, so chips are spaced apart while the
        // first sits at the strip's start.
        if (index != 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(SizeUtils.dp2px(5), 0, 0, 0);
            categoryTextView.setLayoutParams(lp);
        }
        return categoryTextView;
    }
    private void setNote(BaseViewHolder helper, OrderBean item) {
        LinearLayout noteLayout = helper.getView(R.id.ll_note);
        // Cleared on every bind for the same recycling reason as the label strip, and at most one
        // note chip is added.
        noteLayout.removeAllViews();
        if (TextUtils.isEmpty(item.getNote())) {
            noteLayout.setVisibility(View.GONE);
        } else {
            noteLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CornerRoundTextView noteView = new CornerRoundTextView(mContext);
            noteView.setLayoutParams(layoutParams);
            // The full prefixed text, the gray color and the bare note go to
            // TextUtil.changeColorByWord, whose result is set as the text. The dark blue theme
            // color is then set as the default text color.
            String note = DELApplication.getForeign("备注：")+item.getNote();
            noteView.setText(TextUtil.changeColorByWord(mContext.getResources().getColor(R.color.text_gray), note , item.getNote()));
            noteView.setTextColor(mContext.getResources().getColor(R.color.theme_blue_dark));
            noteView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            noteView.setPadding(17, 10, 17, 10);
            noteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            noteLayout.addView(noteView);
        }
    }
}
