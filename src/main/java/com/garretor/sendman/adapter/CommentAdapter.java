/*
 * Shows a list of CommentInfoBean records in an AdapterView, one item_comment row each with
 * avatar, name, time, star rating and comment text. getView either reuses a recycled row's
 * ViewHolder from its tag or inflates a new row and binds a holder through ButterKnife, then
 * copies the bean at that position into the views. addList appends to the same list given to the
 * constructor and asks the view to redraw.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garretor.sendman.R;
import com.garretor.sendman.bean.CommentInfoBean;
import com.garretor.sendman.wighet.RoundImageView;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list itself, not a copy. getCount treats null as empty, but getItem,
     * getView and addList need a non-null list.
     */
    private List<CommentInfoBean> mCommentList;
    public CommentAdapter(Context context,List<CommentInfoBean> commentInfoBeanList) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mCommentList = commentInfoBeanList ;
    }
    @Override
    public int getCount() {
        return mCommentList==null?0:mCommentList.size();
    }
    @Override
    public Object getItem(int position) {
        return mCommentList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder =null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_comment, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the tag so that a recycled row skips the view lookups.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommentInfoBean bean =  mCommentList.get(position);

        // Glide loads the avatar asynchronously into the reused image view.
        Glide.with(mContext).load(bean.getAvatar()).into(viewHolder.avatar);
        viewHolder.tvName.setText(bean.getName());
        viewHolder.tvTime.setText(bean.getComment_time());
        viewHolder.tvComment.setText(bean.getComment());
        viewHolder.rbStar.setRating((float) bean.getScore());

        return convertView;
    }

    public void addList(List<CommentInfoBean> commentList) {
        // Throws if the constructor was given a null list. The appended beans only appear once
        // notifyDataSetChanged makes the list redraw.
        mCommentList.addAll(commentList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.avatar)
        RoundImageView avatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rb_star)
        RatingBar rbStar;
        @BindView(R.id.tv_comment)
        TextView tvComment;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
