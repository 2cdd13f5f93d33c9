/*
 * A popup that inflates its own layout and fills a list with one row per PhoneBean through
 * ContactsAdapter. It sets the translated title and cancel texts, and the cancel text dismisses
 * it. The caller only has to show it.
 */
package com.garretor.sendman.wighet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.ContactsAdapter;
import com.garretor.sendman.bean.PhoneBean;

import java.util.List;

/**
 * 订单相关人员的电话列表，每行可拨号，底部取消
 */
public class ContactPhonePopupWindow extends PopupWindow {

    public ContactPhonePopupWindow(Context context, List<PhoneBean> phoneBeans) {
        // The popup is full width, and its height wraps the content. Inflating with a null parent
        // drops the layout root's own params, so these sizes set the window size.
        super(LayoutInflater.from(context).inflate(R.layout.popup_contact_phone, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View root = getContentView();
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(DELApplication.getForeign("联系电话"));
        ListView lvContacts = root.findViewById(R.id.lv_contacts);
        lvContacts.setAdapter(new ContactsAdapter(context, phoneBeans));
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        tvCancel.setText(DELApplication.getForeign("取消"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Focusable lets the back key close the popup. Touches outside dismiss it only because a
        // background is set, here a transparent one.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
