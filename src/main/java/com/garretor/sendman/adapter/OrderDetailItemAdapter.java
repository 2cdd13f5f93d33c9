/*
 * Renders order-detail lines as title and value pairs from a list of any item type. getView knows
 * two item types, SpecialBean and TitleValueBean, and for both it hides the centre text and puts
 * the title on the left and the value on the right. Text colours depend on the item type and on
 * the mIsService flag, which isService sets. Rows are recycled through a ViewHolder kept in the
 * view tag.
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

import com.garretor.sendman.R;
import com.garretor.sendman.bean.SpecialBean;
import com.garretor.sendman.bean.TitleValueBean;

import java.util.List;

/**
 * T is unconstrained; getView only draws items that are SpecialBean or TitleValueBean instances.
 */
public class OrderDetailItemAdapter<T> extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<T> mList;
    /**
     * False by default; it only affects how TitleValueBean rows are coloured.
     */
    private boolean mIsService = false;


    public OrderDetailItemAdapter(Context context, List<T> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mList = list;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_text_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The two instanceof checks are separate ifs, so an item of neither type leaves the row
        // showing whatever a recycled view last held.
        if (mList.get(position) instanceof SpecialBean) {
            holder.tvCenter.setVisibility(View.GONE);
            SpecialBean bean = (SpecialBean) mList.get(position);
            // Only a title equal to this literal turns the left text red. Every other title gets the
            // left text's own colour back and sets the right text colour.
            if ("线上支付".equals(bean.getTitle())) {
                holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.text_red));
            } else {
                holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.text_black_light));
                holder.tvRight.setTextColor(mContext.getResources().getColor(R.color.text_black_light));
            }
            holder.tvLeft.setText(bean.getTitle());
            holder.tvRight.setText(bean.getValue());
        }

        // 其他
        if (mList.get(position) instanceof TitleValueBean) {
            holder.tvCenter.setVisibility(View.GONE);
            TitleValueBean bean = (TitleValueBean) mList.get(position);
            // With the flag off no colour is set here, so a TitleValueBean row keeps the colours
            // its recycled view already had.
            if (mIsService) {
                //跑腿服务 小费标红
                if (bean.getTitle().equals("小费")) {
                    holder.tvRight.setTextColor(mContext.getResources().getColor(R.color.text_red));
                } else {
                    holder.tvRight.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }
            }
            holder.tvLeft.setText(bean.getTitle());
            // String.valueOf turns the value into text whatever its declared type.
            holder.tvRight.setText(String.valueOf(bean.getValue()));
        }

        return convertView;
    }

    /**
     * Filled by ButterKnife.bind through OrderDetailItemAdapter$ViewHolder_ViewBinding; tvSpec is
     * bound with the rest but getView never touches it.
     */
    static class ViewHolder {
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_spec)
        TextView tvSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Changes colouring only for rows drawn after the call; rows already on screen keep their
     * colours until they are bound again.
     */
    public void isService(boolean isService) {
        mIsService = isService;
    }
}
