/*
 * Builds a popup of contact choices from a space-separated phone string and an optional URL. The
 * constructor inflates the layout, appends one text row per phone, then an online-service row when
 * the URL is non-empty, and wires the cancel row below them. Every row first dismisses the popup
 * and then reports the choice to the listener. The listener is read at tap time, so it can be set
 * with setOnDialogClickListener after construction but before the user taps.
 */
package com.garretor.sendman.wighet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.interFace.InterFaces;

/**
 * 联系客服：每个客服电话一行（phones 以空格分隔），url 不为空时多一行在线客服，底部取消
 */
public class ShowKefuPopupWindow extends PopupWindow {
    private Context mContext;
    private TextView mTvTitle;
    private LinearLayout mLlItems;
    /**
     * May stay null; each row checks it when tapped, so a tap without a listener only dismisses
     * the popup.
     */
    private InterFaces.OnDialogClickListenerKeFu mListener;

    public ShowKefuPopupWindow(Context context, String phones, final String url) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_kefu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        View root = getContentView();
        mTvTitle = root.findViewById(R.id.tv_title);
        mLlItems = root.findViewById(R.id.ll_items);
        if (!TextUtils.isEmpty(phones)) {
            // Splitting on single spaces yields empty pieces for doubled or leading spaces, e.g.
            // "a  b" gives a, empty and b; the empty pieces are skipped so no blank row appears.
            for (final String phone : phones.split(" ")) {
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                // The loop variable is final, so each anonymous listener captures its own row's
                // phone.
                addItem(phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (mListener != null) {
                            mListener.onPhone(phone);
                        }
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(url)) {
            addItem(DELApplication.getForeign("在线客服"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.jumpWeb(url);
                    }
                }
            });
        }
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        tvCancel.setText(DELApplication.getForeign("取消"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        // Focusable and outside-touchable with a transparent background let the popup take key
        // events and close on outside taps while keeping the layout's own look.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each row is a centred 16sp text view with 15dp padding, converted to pixels by screen
     * density (density 2.0 gives 30 px). It spans the list's width and is appended after the rows
     * already added.
     */
    private void addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(mContext.getResources().getColor(R.color.theme_blue_dark));
        item.setGravity(Gravity.CENTER);
        int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(listener);
        mLlItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setOnDialogClickListener(InterFaces.OnDialogClickListenerKeFu listener) {
        mListener = listener;
    }
}
