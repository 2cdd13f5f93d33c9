/*
 * Fills the sections of an order detail screen from response beans and builds the views for its
 * bottom action bar. The set methods receive views that are already inflated. Each one either
 * clears a container and adds freshly built child views, or builds a list of TitleValueBean rows
 * for OrderDetailItemAdapter and then asks Utils to size the ListView. Labels pass through
 * DELApplication.getForeign, and money values are the currency symbol joined to the bean's raw
 * value. getButton, getPhoneImage and getOrderOpt return RelativeLayout children that sit either
 * at the parent's right edge or to the left of the child last added. Callers therefore add them
 * from right to left. No state is kept apart from two constants.
 */
package com.garretor.sendman.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewBuilder;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.OrderDetailActivity;
import com.garretor.sendman.adapter.OrderDetailItemAdapter;
import com.garretor.sendman.bean.AddressBean;
import com.garretor.sendman.bean.ButtonBean;
import com.garretor.sendman.bean.GoodBean;
import com.garretor.sendman.bean.IncomeDetailBean;
import com.garretor.sendman.bean.OrderDetailBean;
import com.garretor.sendman.bean.OrderInfoBean;
import com.garretor.sendman.bean.PhoneBean;
import com.garretor.sendman.bean.ServiceGoods;
import com.garretor.sendman.bean.SpecialBean;
import com.garretor.sendman.bean.StatusBean;
import com.garretor.sendman.bean.TitleValueBean;
import com.garretor.sendman.bean.UserViewInfo;
import com.garretor.sendman.wighet.ContactPhonePopupWindow;
import com.garretor.sendman.wighet.CornerRoundTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailUtils {
    private static final int REFUSE = 2;
    /**
     * A ButtonBean style value; getOrderOpt shows the transfer icon for it and the throw-back icon
     * for every other style.
     */
    private static final int TRANS_ORDER = 5;

    /**
     * Shows the expected time as hour and minute followed by the 前 suffix, then rebuilds the
     * status row with one column per StatusBean.
     */
    public static void setStatusPart(Context context, TextView tvExpend, LinearLayout llStatusContainer, OrderDetailBean orderDetailBean) {
        // 时间
        tvExpend.setText(String.format("%s前", TimeUtils.getHourAndMinute(orderDetailBean.getOrder().getExpect_use_time())));
        // 状态
        List<StatusBean> statusBeans = orderDetailBean.getStatus_list();
        // Cleared first so that calling this again on refresh replaces the columns instead of
        // appending duplicates.
        llStatusContainer.removeAllViews();
        for (int i = 0; i < statusBeans.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            // Width 0 together with weight 1 splits the row evenly: three statuses each get one
            // third of the container width.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvStatus = new TextView(context);
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_gray));
            tvStatus.setText(statusBeans.get(i).getTxt());
            tvStatus.setGravity(Gravity.CENTER);
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            TextView tvTime = new TextView(context);
            tvTime.setTextColor(context.getResources().getColor(R.color.text_black));
            tvTime.setText(statusBeans.get(i).getTime());
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTime.setTypeface(Typeface.DEFAULT_BOLD);
            tvTime.setGravity(Gravity.CENTER);

            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The time is added before the label, so in this vertical layout the bold time sits
            // above its status text.
            linearLayout.addView(tvTime);
            linearLayout.addView(tvStatus);

            linearLayoutParams.weight = 1;
            linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(linearLayoutParams);
            llStatusContainer.addView(linearLayout);
        }
    }

    /**
     * 设置收入明细
     *
     * @param context
     * @param incomeDetailBean
     * @param lvIncome
     */
    public static void setIncomePart(Context context, IncomeDetailBean incomeDetailBean, ListView lvIncome) {
        // Always four rows in a fixed order: delivery fee, platform service fee, tip and expected
        // income. Each value is the currency symbol concatenated with the bean's value,
        // unformatted; a symbol ¥ and a fee of 5.00 give ¥5.00.
        List<TitleValueBean> titleValueBeans = new ArrayList<>();
        TitleValueBean titleValueBean = new TitleValueBean();
        titleValueBean.setTitle(DELApplication.getForeign("配送费"));
        titleValueBean.setValue(DELApplication.getSymbolOfMoney() + incomeDetailBean.getFreight_charge());
        titleValueBeans.add(titleValueBean);

        TitleValueBean titleValueBean1 = new TitleValueBean();
        titleValueBean1.setTitle(DELApplication.getForeign("平台服务费"));
        titleValueBean1.setValue(DELApplication.getSymbolOfMoney() + incomeDetailBean.getPlat_service_charge());
        titleValueBeans.add(titleValueBean1);

        TitleValueBean titleValueBean2 = new TitleValueBean();
        titleValueBean2.setTitle(DELApplication.getForeign("小费"));
        titleValueBean2.setValue(DELApplication.getSymbolOfMoney() + incomeDetailBean.getFee());
        titleValueBeans.add(titleValueBean2);

        TitleValueBean titleValueBean3 = new TitleValueBean();
        titleValueBean3.setTitle(DELApplication.getForeign("预计收入"));
        titleValueBean3.setValue(DELApplication.getSymbolOfMoney() + incomeDetailBean.getIncome());
        titleValueBeans.add(titleValueBean3);
        lvIncome.setAdapter(new OrderDetailItemAdapter(context, titleValueBeans));
        // Sizing is requested only after the adapter is set, so it works from the new rows.
        Utils.setListViewHeightBasedOnChildren(lvIncome);
    }

    /**
     * 设置订单部分
     *
     * @param context
     * @param tvOrderType
     * @param tvOrderId
     * @param lvOrderDetail
     * @param orderInfoBean
     */
    public static void setOrderPart(Context context, CornerRoundTextView tvOrderType, TextView tvOrderId, ListView
            lvOrderDetail, OrderInfoBean orderInfoBean) {
        // Only the border of the order type badge is set here; its text is not touched.
        tvOrderType.setBorder(context.getResources().getColor(R.color.text_black_light), 1);
        tvOrderId.setText(String.valueOf(orderInfoBean.getReal_orderid()));

        List<TitleValueBean> titleValueBeans = new ArrayList<>();
        TitleValueBean titleValueBean = new TitleValueBean();
        titleValueBean.setTitle(DELApplication.getForeign("期望送达"));
        // The expected time is shown as the raw value here, whereas setStatusPart formats it
        // through TimeUtils.
        titleValueBean.setValue(String.valueOf(orderInfoBean.getExpect_use_time()));
        titleValueBeans.add(titleValueBean);

        TitleValueBean titleValueBean1 = new TitleValueBean();
        titleValueBean1.setTitle(DELApplication.getForeign("订单类型"));
        titleValueBean1.setValue(String.valueOf(orderInfoBean.getOrder_type_str()));
        titleValueBeans.add(titleValueBean1);

        lvOrderDetail.setAdapter(new OrderDetailItemAdapter(context, titleValueBeans));
        Utils.setListViewHeightBasedOnChildren(lvOrderDetail);
    }

    /**
     * 商品
     */
    public static void setGoodPart(Context context, LinearLayout llGoodContainer, TextView tvGoodTitle,
                                   TextView tvTotalPrice, OrderDetailBean orderDetailBean) {
        List<GoodBean> goodBeans = orderDetailBean.getGoods();
        // With no goods, the title and total are hidden and the method returns before the
        // container is cleared, leaving it as it was.
        if (goodBeans == null || goodBeans.size() == 0) {
            tvGoodTitle.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);
            return;
        }
        tvGoodTitle.setVisibility(View.VISIBLE);
        tvTotalPrice.setVisibility(View.VISIBLE);

        tvGoodTitle.setText(DELApplication.getForeign("实付"));
        // The total comes from the order's price field, not from a sum of the goods rows.
        tvTotalPrice.setText(DELApplication.getSymbolOfMoney() + orderDetailBean.getOrder().getPrice());
        // 商品
        llGoodContainer.removeAllViews();
        for (int i = 0; i < goodBeans.size(); i++) {
            GoodBean goodBean = goodBeans.get(i);
            // Inflated without a parent, so the new row gets the container's default layout params
            // when it is added.
            View goodView = LayoutInflater.from(context).inflate(R.layout.item_good, null);
            TextView tvName = goodView.findViewById(R.id.tv_left);
            TextView tvNum = goodView.findViewById(R.id.tv_center);
            TextView tvPriceEach = goodView.findViewById(R.id.tv_right);
            TextView tvSpec = goodView.findViewById(R.id.tv_spec);
            tvName.setText(goodBean.getName());
            // A quantity of 2 or more is drawn in red to stand out; a quantity of 1 stays black
            // and 3 turns red.
            if (goodBean.getNum() >= 2) {
                tvNum.setTextColor(context.getResources().getColor(R.color.text_red));
            } else {
                tvNum.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            tvNum.setText(String.format("x%s", goodBean.getNum()));
            tvPriceEach.setText(String.format("%s%s", DELApplication.getSymbolOfMoney(), goodBean.getPrice()));
            // The spec line is shown only when the good has a non-empty spec; otherwise it is
            // hidden and takes no space.
            if (!TextUtils.isEmpty(goodBean.getSpec())) {
                tvSpec.setVisibility(View.VISIBLE);
                tvSpec.setText(goodBean.getSpec());
            } else {
                tvSpec.setVisibility(View.GONE);
            }
            llGoodContainer.addView(goodView);
        }
    }

    public static void setSpecialPart(Context context, ListView lvSpecial, LinearLayout llSpecial, OrderDetailBean
            orderDetailBean) {
        List<SpecialBean> specialBeans = orderDetailBean.getSpecial();
        // The whole special section wrapper is hidden when the list is null or empty, and the
        // adapter is only set when there are rows.
        if (specialBeans == null || specialBeans.size() == 0) {
            llSpecial.setVisibility(View.GONE);
        } else {
            llSpecial.setVisibility(View.VISIBLE);
            lvSpecial.setAdapter(new OrderDetailItemAdapter(context, specialBeans));
        }
    }

    /**
     * 帮买帮送 物品描述
     *
     * @param context
     * @param tvTitle
     * @param tvServiceDetail
     * @param lvDetailItem
     * @param serviceGoods
     * @param orderType
     */
    public static void setServiceGood(Context context, TextView tvTitle, CornerRoundTextView tvServiceDetail,
                                      TextView tvIMgTitle, RelativeLayout llImgContainer, RelativeLayout
                                              rlImgContainerOut,
                                      Activity activity, ListView lvDetailItem, ServiceGoods serviceGoods, String
                                              orderType) {
        // The title prefix depends on whether orderType contains the substring buy; any other
        // value, such as send, gets the 帮送 label.
        tvTitle.setText(String.format("%s%s",
                orderType.contains("buy") ? DELApplication.getForeign("帮买") : DELApplication.getForeign("帮送"),
                DELApplication.getForeign("物品")));
        if (!TextUtils.isEmpty(serviceGoods.getRemarks())) {
            tvServiceDetail.setText(serviceGoods.getRemarks());
            tvServiceDetail.setVisibility(View.VISIBLE);
        } else {
            tvServiceDetail.setVisibility(View.GONE);
        }

        // Rows are added only for non-empty fields, in the order tip, category, weight, weight fee
        // and estimated goods price, so the list can hold zero to five rows.
        List<TitleValueBean> beans = new ArrayList<>();
        if (!TextUtils.isEmpty(serviceGoods.getFee())) {
            TitleValueBean titleValueBean1 = new TitleValueBean();
            titleValueBean1.setTitle(DELApplication.getForeign("小费"));
            titleValueBean1.setValue(DELApplication.getSymbolOfMoney() + serviceGoods.getFee());
            beans.add(titleValueBean1);
        }

        if (!TextUtils.isEmpty(serviceGoods.getGoods_catgory())) {
            TitleValueBean titleValueBean2 = new TitleValueBean();
            titleValueBean2.setTitle(DELApplication.getForeign("类型"));
            titleValueBean2.setValue(serviceGoods.getGoods_catgory());
            beans.add(titleValueBean2);
        }
        if (!TextUtils.isEmpty(serviceGoods.getWeight())) {
            TitleValueBean titleValueBean3 = new TitleValueBean();
            titleValueBean3.setTitle(DELApplication.getForeign("重量"));
            // The weight gets a kg suffix, so 2.5 is shown as 2.5kg.
            titleValueBean3.setValue(serviceGoods.getWeight() + "kg");
            beans.add(titleValueBean3);
        }
        if (!TextUtils.isEmpty(serviceGoods.getWeight_price())) {
            TitleValueBean titleValueBean4 = new TitleValueBean();
            titleValueBean4.setTitle(DELApplication.getForeign("重量费用"));
            titleValueBean4.setValue(DELApplication.getSymbolOfMoney() + serviceGoods.getWeight_price());
            beans.add(titleValueBean4);
        }
        if (!TextUtils.isEmpty(serviceGoods.getPrice())) {
            TitleValueBean titleValueBean5 = new TitleValueBean();
            titleValueBean5.setTitle(DELApplication.getForeign("预估商品费用"));
            titleValueBean5.setValue(DELApplication.getSymbolOfMoney() + serviceGoods.getPrice());
            beans.add(titleValueBean5);
        }

        // 图片
        if (serviceGoods.getPics() == null || serviceGoods.getPics().length == 0) {
            rlImgContainerOut.setVisibility(View.GONE);
        } else {
            rlImgContainerOut.setVisibility(View.VISIBLE);
            tvIMgTitle.setText(DELApplication.getForeign("商品图片"));
            llImgContainer.removeAllViews();
            // A single list is shared by every image's click listener, so the preview can page
            // through all pictures and not only the one tapped.
            List<UserViewInfo> userViewInfos = new ArrayList<>();
            for (int i = 0; i < serviceGoods.getPics().length; i++) {
                userViewInfos.add(new UserViewInfo(serviceGoods.getPics()[i]));
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(serviceGoods.getPics()[i]).into(imageView);
                // The id encodes the index plus 100; onClick subtracts 100 to get the preview
                // position, so id 102 opens the third picture. The same id is the LEFT_OF anchor
                // for the next image.
                imageView.setId(i + 100);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Each thumbnail is a fixed 65dp square.
                params.width = SizeUtils.dp2px(65);
                params.height = SizeUtils.dp2px(65);

                // The first image is pinned to the right edge and each later one goes to the left
                // of the previous one, so the pictures run from right to left with index 0
                // rightmost.
                if (i == 0) {
                    // 右边
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // This margin is 2 raw pixels, not dp.
                    params.leftMargin = 2;
                } else {
                    // The last child is the image added in the previous pass, since the container
                    // was cleared before the loop.
                    params.addRule(RelativeLayout.LEFT_OF, llImgContainer.getChildAt(llImgContainer.getChildCount()
                            - 1).getId());
                    // This right margin leaves a 10dp gap between an image and its right-hand
                    // neighbour.
                    params.rightMargin = SizeUtils.dp2px(10);
                }
                llImgContainer.addView(imageView, params);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = view.getId() - 100;
                        GPreviewBuilder.from(activity)
                                .setData(userViewInfos)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                        // The static flag on OrderDetailActivity is set only when the preview was
                        // opened from that screen.
                        if (activity instanceof OrderDetailActivity) {
                            OrderDetailActivity.sIsPrePic = true;
                        }
                    }
                });
            }
        }
        OrderDetailItemAdapter goodAdapter = new OrderDetailItemAdapter(context, beans);
        // Puts the adapter into its service mode before it is attached.
        goodAdapter.isService(true);
        lvDetailItem.setAdapter(goodAdapter);
        Utils.setListViewHeightBasedOnChildren(lvDetailItem);
    }

    /**
     * Makes the distance column as wide as the wider of the two distance texts measured at 14sp,
     * so the pickup and drop-off rows line up; widths of 30 and 42 give 42.
     */
    private static void setDistanceWidth(Context context, TextView tvMile, AddressBean
            addressStart, AddressBean addressEnd) {
        int addressStartWidth = Utils.getTextViewWidth(14, addressStart.getMiles(), context);
        int addressEndWidth = Utils.getTextViewWidth(14, addressEnd.getMiles(), context);
        // When both texts measure zero, for example both empty, the width of the 取货 label is used
        // so the column does not collapse.
        if (Math.max(addressStartWidth, addressEndWidth) == 0) {
            tvMile.setWidth(Utils.getTextViewWidth(14, "取货", context));
        } else {
            tvMile.setWidth(Math.max(addressStartWidth, addressEndWidth));
        }
    }

    /**
     * 处理地址信息
     *
     * @param context
     * @param addressStart
     * @param addressEnd
     * @param tvMile
     * @param tvTag
     * @param tvTitle
     * @param tvSubTitle
     * @param tvMileEnd
     * @param tvTagEnd
     * @param tvTitleEnd
     * @param tvSubTitleEnd
     * @param imgLocationStart
     * @param imgLocationEnd
     * @param first            true 处理第一个地址
     */
    public static void setAddress(Context context, AddressBean addressStart, AddressBean addressEnd, TextView tvMile,
                                  TextView tvTag, TextView tvTitle, TextView tvSubTitle, TextView tvMileEnd,
                                  TextView tvTagEnd, TextView tvTitleEnd, TextView tvSubTitleEnd,
                                  ImageView imgLocationStart, ImageView imgLocationEnd, boolean first) {
        // 获取字符串的长度
        setDistanceWidth(context, tvMile, addressStart, addressEnd);
        // 取货地址
        tvMile.setText(addressStart.getMiles());
        tvTag.setText(addressStart.getTag());
        tvTitle.setText(addressStart.getTitle());
        tvSubTitle.setText(addressStart.getSub_title());

        // 送货地址
        tvMileEnd.setText(addressEnd.getMiles());
        tvTagEnd.setText(addressEnd.getTag());
        tvTitleEnd.setText(addressEnd.getTitle());
        tvSubTitleEnd.setText(addressEnd.getSub_title());

        // The location icons are shown only for the first address pair and hidden for every later
        // one.
        imgLocationStart.setVisibility(first ? View.VISIBLE : View.GONE);
        imgLocationEnd.setVisibility(first ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取色块
     *
     * @param context
     * @param buttonBean
     * @param id
     * @param right      放在右边
     * @param rlBottom   按钮所在的父布局
     * @return
     */
    public static CornerRoundTextView getButton(Context context, ButtonBean buttonBean, int id, boolean right,
                                                RelativeLayout rlBottom) {
        // Builds one bottom-bar button from a ButtonBean; font_color must be a string
        // Color.parseColor accepts, such as #333333, or it throws IllegalArgumentException.
        CornerRoundTextView cornerRoundTextView = new CornerRoundTextView(context);
        cornerRoundTextView.setText(buttonBean.getTxt());
        cornerRoundTextView.setTextColor(Color.parseColor(buttonBean.getFont_color()));
        cornerRoundTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cornerRoundTextView.setId(id);
        RelativeLayout.LayoutParams layoutParams;
        cornerRoundTextView.setGravity(Gravity.CENTER);
        // Style 2 gives a wrap-content button with 37dp side padding and an optional 0.5dp border.
        // Any other style fills the width, with no side padding and an optional background colour.
        if (buttonBean.getStyle() == 2) {
            // 显示背景色
            if (!TextUtils.isEmpty(buttonBean.getBorder_color())) {
                cornerRoundTextView.setBorder(Color.parseColor(buttonBean.getBorder_color()), SizeUtils.dp2px(0.5f));
            }
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            cornerRoundTextView.setPadding(SizeUtils.dp2px(37), SizeUtils.dp2px(12),
                    SizeUtils.dp2px(37), SizeUtils.dp2px(12));
        } else {
            cornerRoundTextView.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(12),
                    SizeUtils.dp2px(0), SizeUtils.dp2px(12));
            if (!TextUtils.isEmpty(buttonBean.getBackground())) {
                cornerRoundTextView.setBackgroundColor(Color.parseColor(buttonBean.getBackground()));
            }
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // When not placed on the right, rlBottom must already hold at least one child; the button
        // goes to the left of the child last added, with an 8dp gap.
        if (!right) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, rlBottom.getChildAt(rlBottom.getChildCount() - 1).getId());
            layoutParams.rightMargin = SizeUtils.dp2px(8);
        } else {
            // 设置在右边
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        cornerRoundTextView.setLayoutParams(layoutParams);
        return cornerRoundTextView;
    }

    /**
     * 获取 phone Image
     *
     * @param context
     * @param right
     * @param id
     * @param phoneBeans
     * @param view
     * @return
     */
    public static ImageView getPhoneImage(Context context, boolean right, int id, List<PhoneBean> phoneBeans, View
            view) {
        // Returns a 44dp phone icon whose tap opens the contacts popup anchored on the given view.
        ImageView imgPhone = new ImageView(context);
        imgPhone.setImageResource(R.mipmap.gray_phone);
        RelativeLayout.LayoutParams layoutParams = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = SizeUtils.dp2px(44);
        layoutParams.height = SizeUtils.dp2px(44);
        // Without the right flag no rule is added, so the icon sits at the parent's default
        // top-left position.
        if (right) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        imgPhone.setLayoutParams(layoutParams);
        imgPhone.setId(id);
        // The listener captures the list and view passed in, so the popup shows whatever
        // phoneBeans held when the icon was built.
        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneAboutOrder(phoneBeans, context, view);
            }
        });
        return imgPhone;
    }

    /**
     * Builds a text action with its icon drawn above the text, chosen by the button style.
     */
    public static TextView getOrderOpt(Context context, ButtonBean buttonBean, int id, boolean right,
                                       RelativeLayout rlBottom) {
        TextView tvTransOrder = new TextView(context);
        tvTransOrder.setText(buttonBean.getTxt());
        Drawable drawable;
        if (buttonBean.getStyle() == TRANS_ORDER) {
            drawable = context.getDrawable(R.mipmap.trans_order);
        } else {
            drawable = context.getDrawable(R.mipmap.order_throw_back);
        }
        // Bounds must be set before setCompoundDrawables, because that call uses the drawable's
        // bounds as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTransOrder.setCompoundDrawables(null, drawable, null, null);
        tvTransOrder.setId(id);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        if (right) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            // As in getButton, rlBottom must already hold a child; the action goes to its left
            // with a 10dp gap and a 2dp top offset.
            layoutParams.addRule(RelativeLayout.LEFT_OF, rlBottom.getChildAt(rlBottom.getChildCount() - 1).getId());
            layoutParams.rightMargin = SizeUtils.dp2px(10);
            layoutParams.topMargin = SizeUtils.dp2px(2);
        }
        tvTransOrder.setGravity(Gravity.CENTER_VERTICAL);
        tvTransOrder.setLayoutParams(layoutParams);
        return tvTransOrder;
    }

    /**
     * 展示订单关联人员的电话信息
     *
     * @param phoneBeans
     * @param context
     * @param view
     */
    private static void showPhoneAboutOrder(List<PhoneBean> phoneBeans, Context context, View view) {
        // A new popup is built on every tap and shown at the bottom centre of the window holding
        // view, with no offset.
        ContactPhonePopupWindow contactPhonePopupWindow = new ContactPhonePopupWindow(context, phoneBeans);
        if (!contactPhonePopupWindow.isShowing()) {
            contactPhonePopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
