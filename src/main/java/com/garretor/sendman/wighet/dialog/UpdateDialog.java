/*
 * Shows an update prompt with the current and new version and a list of change notes, and reports
 * the user's choice through an OnDialogClickListener. Every constructor ends in init, which
 * inflates the layout, binds the annotated fields through ButterKnife, sizes the root to a share
 * of the screen and fills the texts. When DELApplication.sIsMustUpdate is set, the cancel button
 * is hidden and the dialog cannot be cancelled, so only the update button remains.
 */
package com.garretor.sendman.wighet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.UpdateAdapter;

public class UpdateDialog extends Dialog {
    /**
     * ButterKnife.bind in init fills these annotated views; they are null before it runs.
     */
    @BindView(R.id.root_view)
    RelativeLayout mDialogBack;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.btn_update)
    Button mBtnUpdate;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    /**
     * These defaults matter for the two constructors that take no version or log, which keep the
     * empty values.
     */
    private String mLog = "";
    private String mNewVersion = "";
    private Context mContext;
    private boolean mIsLoading = false;
    private OnDialogClickListener mClickListener;

    public UpdateDialog(@NonNull Context context, String newVersion, String log) {
        super(context);
        // log must not be null, because init splits it.
        mLog = log;
        mNewVersion = newVersion;
        mContext = context;
        init();
    }

    protected UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_update);
        // Binding must come after setContentView, because the lookup searches the window's views
        // and throws when a required view is missing.
        ButterKnife.bind(this);
        // The cast assumes root_view's parent in the dialog window is a FrameLayout. Width and
        // height become 80 and 60 percent of the screen, so a 1080 by 1920 screen gives 864 by
        // 1152 pixels.
        FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) mDialogBack.getLayoutParams();
        layoutparams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutparams.height = (int) (ScreenUtils.getScreenHeight() * 0.6);
        mDialogBack.setLayoutParams(layoutparams);
        String info = DELApplication.getForeign("当前版本") + DELApplication.sVersionName + DELApplication.getForeign("，可升级至版本\n") + mNewVersion;
        tvCode.setText(info);
        UpdateAdapter adapter = new UpdateAdapter(mContext);
        // Entries must be separated by exactly "<br />\r\n". For example, "Fix A<br />\r\nFix B"
        // gives two rows, while an empty log gives a one-element array holding an empty string.
        adapter.setList(mLog.split("<br />\r\n"));
        mListview.setAdapter(adapter);
        mListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside never close the dialog; the back key still does unless a forced update
        // turns cancelling off below.
        setCanceledOnTouchOutside(false);
        if (DELApplication.sIsMustUpdate) {
            mBtnCancel.setVisibility(View.GONE);
            // After cancelling is disabled, the update button is aligned to the parent bottom;
            // addRule changes its existing layout params in place.
            setCancelable(false);
            ((RelativeLayout.LayoutParams)mBtnUpdate.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
    }


    @OnClick({R.id.btn_update, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //升级
            case R.id.btn_update: {
                // Forced or not, the button is relabeled and onOk is called when a listener is
                // set; the dialog is not dismissed here.
                if (!DELApplication.sIsMustUpdate) {
                    mBtnUpdate.setText(DELApplication.getForeign("现在升级"));
                    if (null == mClickListener) {
                        return;
                    }
                    mClickListener.onOk();
                } else {
                    mBtnUpdate.setText(DELApplication.getForeign("现在升级"));
                    if (null == mClickListener) {
                        return;
                    }
                    mClickListener.onOk();
                }
                break;
            }
            //取消
            case R.id.btn_cancel: {
                mBtnCancel.setText(DELApplication.getForeign("稍后再说"));
                // Dismissal happens before the listener check, so cancel closes the dialog even
                // when no listener is set.
                dismiss();
                if (null == mClickListener) {
                    return;
                }
                mClickListener.onCancel();
                break;
            }
        }
    }

    /**
     * 设置回调接口
     *
     * @param clickListener 点击回调接口
     */
    public void setOnDialogClickListener(OnDialogClickListener clickListener) {
        mClickListener = clickListener;
    }

}
