package com.garretor.sendman.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garretor.sendman.AppManager;
import com.garretor.sendman.wighet.dialog.CustomProgress;

/**
 * Base of the app's screens: sets getContentLayout() as the content, then runs initLayout(), where
 * each screen binds its views with ButterKnife. Screens are kept in AppManager while they live.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private CustomProgress mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        initLayout();
        AppManager.getAppManager().addActivity(this);
    }

    public abstract int getContentLayout();

    public abstract void initLayout();

    public void showProgressDialog(String message, boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgress(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
