/*
 * Shows a non-cancelable consent dialog for the user agreement and privacy policy, and reports the
 * choice through an OnDialogClickListener. The constructor stores the context and then inflates
 * the layout through the overridden setContentView. That method fills every text through
 * DELApplication.getForeign and registers this dialog as click handler for the root view and both
 * buttons. onClick turns a tap on the OK button into onOk and any other registered tap into
 * onCancel, and never dismisses the dialog itself.
 */
package com.garretor.sendman.wighet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.utils.TextUtil;

public class PolicyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView titleView;
    private TextView descView;
    private Button okBtn;
    private Button cancelBtn;
    private OnDialogClickListener mClickListener;
    private String url = "";
    private boolean isAutoDismiss = true;

    public PolicyDialog(Context context, String info) {
        super(context, R.style.interactiveDialog);
        // The context must be stored before setContentView runs, because that method reads
        // resources through this field.
        this.context = context;
        this.url = info;
        setContentView(R.layout.dialog_policy);
    }

    public boolean isAutoDismiss() {
        return isAutoDismiss;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        isAutoDismiss = autoDismiss;
    }

    @Override
    public void setContentView(int layoutResID) {
        // A zero layout id skips all setup, leaving titleView, descView and both buttons null,
        // which is why the setters below check for null.
        if (layoutResID != 0) {
            super.setContentView(layoutResID);
            findViewById(R.id.root_view).setOnClickListener(this);
            titleView = findViewById(R.id.dialog_title);
            titleView.setText(DELApplication.getForeign("温馨提示"));
            descView = findViewById(R.id.dialog_description);
            descView.setText(DELApplication.getForeign(context.getResources().getString(R.string.permission_data_main)));
            ((TextView)findViewById(R.id.dialog_description2)).setText(DELApplication.getForeign(context.getResources().getString(R.string.permission_data_main2)));
            ((TextView)findViewById(R.id.dialog_description3)).setText(DELApplication.getForeign(context.getResources().getString(R.string.permission_data_main3)));
            ((TextView)findViewById(R.id.dialog_description4)).setText(DELApplication.getForeign(context.getResources().getString(R.string.permission_data_main4)));
            TextView des5 = findViewById(R.id.dialog_description5);
            // The sentence is built from separately translated pieces, so the two bracketed titles
            // appear in it exactly as passed to the recoloring call below.
            String msg = DELApplication.getForeign("您可通过阅读完整版") + DELApplication.getForeign("《用户使用协议》") + DELApplication.getForeign("和") + DELApplication.getForeign("《隐私政策》") +  DELApplication.getForeign("了解详尽的条款内容。");
            // The two bracketed titles are passed, with the theme blue color, to
            // TextUtil.changeColorByWords, and its result becomes the text.
            des5.setText(TextUtil.changeColorByWords(context.getResources().getColor(R.color.theme_blue_dark), msg, "《用户使用协议》", "《隐私政策》", true, context));
            // LinkMovementMethod lets clickable spans in the text respond to taps, and the
            // transparent highlight keeps a tapped span from being painted with a selection color.
            des5.setMovementMethod(LinkMovementMethod.getInstance());
            des5.setHighlightColor(Color
                    .TRANSPARENT);
            cancelBtn = findViewById(R.id.dialog_cancel);
            cancelBtn.setOnClickListener(this);
            okBtn = findViewById(R.id.dialog_ok);
            okBtn.setOnClickListener(this);
            okBtn.setText(DELApplication.getForeign("同意"));
            cancelBtn.setText(DELApplication.getForeign("不同意"));
            // With cancelable false, the back key does not close the dialog.
            setCancelable(false);
        }
    }

    /**
     * Assumes setContentView ran with a nonzero id; unlike the setters below, this method does not
     * check descView for null.
     */
    public void setGravity() {
        descView.setGravity(Gravity.LEFT);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSummary(String summary) {
        if (descView != null) {
            descView.setText(summary);
        }
    }

    public void setOkTitle(String title) {
        if (okBtn != null) {
            okBtn.setText(title);
        }
    }

    public void setCancelTitle(String title) {
        if (cancelBtn != null) {
            cancelBtn.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the OK button counts as agreement. Taps on the cancel button and on the root view
        // both take the else branch and report onCancel, and with no listener set a tap does
        // nothing.
        if (view.getId() == R.id.dialog_ok) {//确认
            if (mClickListener != null) {
                mClickListener.onOk();
            }

        } else {//取消
            if (mClickListener != null) {
                mClickListener.onCancel();
            }
        }

    }

    public void setOnDialogClickListener(OnDialogClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
