/*
 * Connects SettingActivity's view fields and its onViewClicked handler to the views of a layout
 * tree, and undoes this in unbind. The constructor looks each id up once and assigns the fields.
 * It also gives seven views debounced click listeners that all call onViewClicked with the clicked
 * view. Those seven views are kept in fields so unbind can detach their listeners after nulling
 * the activity's fields. target doubles as the bound state, so unbind works only once.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;
import com.garretor.sendman.wighet.CornerRoundTextView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind sees this and throws.
     */
    private SettingActivity target;

    /**
     * Each clickable view is held only so unbind can remove its listener.
     */
    private View viewCrLogout;
    private View viewIvBack;
    private View viewRlCancelAccount;
    private View viewRlPhone;
    private View viewRlResetPassword;
    private View viewRlVersion;
    private View viewRlWhiteList;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password, "field 'mTvResetPassword'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mTvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'mTvVoice'", TextView.class);
        target.mTvVoiceLow = Utils.findRequiredViewAsType(source, R.id.tv_voice_low, "field 'mTvVoiceLow'", TextView.class);
        target.mSbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'mSbVoice'", SeekBar.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast, so the error text names both uses.
        view = Utils.findRequiredView(source, R.id.cr_logout, "field 'mCrLogout' and method 'onViewClicked'");
        target.mCrLogout = Utils.castView(view, R.id.cr_logout, "field 'mCrLogout'", CornerRoundTextView.class);
        viewCrLogout = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
        // it after the previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCancelAccount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_account, "field 'mTvCancelAccount'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", LinearLayout.class);
        target.mTvWhiteList = Utils.findRequiredViewAsType(source, R.id.tv_white_list, "field 'mTvWhiteList'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_white_list, "field 'mRlWhiteList' and method 'onViewClicked'");
        target.mRlWhiteList = Utils.castView(view, R.id.rl_white_list, "field 'mRlWhiteList'", RelativeLayout.class);
        viewRlWhiteList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
        // The back button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reset_password, "method 'onViewClicked'");
        viewRlResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        viewRlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cancel_account, "method 'onViewClicked'");
        viewRlCancelAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        viewRlVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.mTvTitle = null;
        target.mTvResetPassword = null;
        target.mTvPhone = null;
        target.mTvPhoneNum = null;
        target.mTvVoice = null;
        target.mTvVoiceLow = null;
        target.mSbVoice = null;
        target.mCrLogout = null;
        target.mTvCancelAccount = null;
        target.mTvVersion = null;
        target.mParent = null;
        target.mTvWhiteList = null;
        target.mRlWhiteList = null;
        target.mTvCurrentVersion = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the activity.
        viewCrLogout.setOnClickListener(null);
        viewCrLogout = null;
        viewRlWhiteList.setOnClickListener(null);
        viewRlWhiteList = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlResetPassword.setOnClickListener(null);
        viewRlResetPassword = null;
        viewRlPhone.setOnClickListener(null);
        viewRlPhone = null;
        viewRlCancelAccount.setOnClickListener(null);
        viewRlCancelAccount = null;
        viewRlVersion.setOnClickListener(null);
        viewRlVersion = null;
    }
}
