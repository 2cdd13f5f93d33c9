/*
 * Lists PhoneBean contacts as item_contacts rows showing a name, an optional colored tag, the
 * number and a call icon. getView reuses a row's tagged ViewHolder or inflates a new one, then
 * fills the views from the bean at that position. The tag's text and background colors are picked
 * from two parallel arrays by the bean's type. Tapping the icon starts an ACTION_VIEW intent on a
 * tel: URI, which opens a dialer with the number.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garretor.sendman.R;
import com.garretor.sendman.bean.PhoneBean;
import com.garretor.sendman.wighet.CornerRoundTextView;

import java.util.List;

/**
 * 联系电话列表适配器
 */

public class ContactsAdapter extends BaseAdapter {

    private Context mContext;
    private List<PhoneBean> mPhoneList;
    private LayoutInflater mLayoutInflater;
    /**
     * Set to ORDER_PHONE in the constructor. getCount and getItem return data only for that type.
     */
    private int mType;
    private final int ORDER_PHONE = 1;

    //cr文字颜色和背景颜色
    private String[] mDesTextColor = {"#35CFA1", "#FB7226", "#27A3F7"};
    /**
     * Parallel to mDesTextColor: index i of each array forms one tag style, and the tag's style is
     * chosen by getType() - 1.
     */
    private String[] mDesBackground = {"#D0EFE6", "#FDC9B6", "#B6DDF7"};

    public ContactsAdapter(Context context, List<PhoneBean> list) {
        mContext = context;
        mPhoneList = list;
        mLayoutInflater = LayoutInflater.from(context);
        mType = ORDER_PHONE;
    }

    @Override
    public int getCount() {
        return mType == ORDER_PHONE ? (mPhoneList == null ? 0 : mPhoneList.size()) : 0;
    }


    @Override
    public Object getItem(int position) {
        return mType == ORDER_PHONE ? mPhoneList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_contacts, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final PhoneBean phoneBean = mPhoneList.get(position);
        viewHolder.tvName.setText(phoneBean.getName());
        // A null or empty tag text hides the tag view. Otherwise the view is shown and restyled,
        // which also replaces any text and colors left by a recycled row.
        if (TextUtils.isEmpty(phoneBean.getTxt())) {
            viewHolder.crDes.setVisibility(View.GONE);
        } else {
            viewHolder.crDes.setVisibility(View.VISIBLE);
            viewHolder.crDes.setText(phoneBean.getTxt());
            // The type is 1-based, so type 2 reads index 1 of both arrays. A type outside 1 to 3
            // throws ArrayIndexOutOfBoundsException.
            viewHolder.crDes.setTextColor(Color.parseColor(mDesTextColor[phoneBean.getType() - 1]));
            viewHolder.crDes.setBackgroundColor(Color.parseColor(mDesBackground[phoneBean.getType() - 1]));
        }
        viewHolder.tvPhone.setText(phoneBean.getPhone());
        // A new listener is set on every bind, so a recycled row dials its current bean's number,
        // which the closure captures through the final phoneBean.
        viewHolder.ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneBean.getPhone()));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cr_des)
        CornerRoundTextView crDes;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_call_phone)
        ImageView ivCallPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
