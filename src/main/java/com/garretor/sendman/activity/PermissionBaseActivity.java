/*
 * Base activity that sets the layout, keeps the screen on and runs a two-round runtime permission
 * request. process asks for the subclass's getPermissions list. Once that round is fully granted,
 * onRequestPermissionsResult asks again for getLocatePermissions, and the second round ends in
 * getAllGrantedPermission whether or not it was granted. A denied first round clears
 * isrequestCheck and shows a dialog that leads to app settings. onResume then rechecks on every
 * return until all permissions are held.
 */
package com.garretor.sendman.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.garretor.sendman.AppManager;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.utils.PermissionUtility;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.garretor.sendman.wighet.dialog.OnDialogClickListener;

/**
 * Activity基类
 */
public abstract class PermissionBaseActivity extends AppCompatActivity {
    /**
     * 系统请求权限回调
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    public static final String PACKAGE_URL_SCHEME = "package:";
    public static final int PERMISSION_DENIED = 1;


    /**
     * 返回页面时是否跳过权限检查
     */
    private boolean isrequestCheck = true;
    /**
     * False until the first round is fully granted; after that, any permission result is handled
     * as the second round.
     */
    private boolean isRequestLocationPermission = false;

    /**
     * Created only in process and only when getPermissions is non-null; onResume reads it under
     * the same non-null condition.
     */
    public PermissionUtility permissionUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before process so that a getAllGrantedPermission override called
        // synchronously from process can already reach the views.
        setContentView(initContentID());
        process(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 获取布局ID
     *
     * @return 传入布局ID
     */
    public abstract int initContentID();

    private InteractiveDialog interactiveDialog;

    /**
     * The default null turns off the permission checks in both process and onResume; subclasses
     * override it to list what they need.
     */
    public String[] getPermissions() {
        return null;
    }

    /**
     * Hook run when permission handling ends: after both rounds, when nothing was missing, on
     * dialog cancel, or on resume once everything is granted.
     */
    public void getAllGrantedPermission() {
    }

    /**
     * 显示缺少权限的提示对话框
     */
    public void showMissingPermissionDialog() {
        // The dialog is built once and reused; the isShowing check stops repeated calls from the
        // result callback and onResume from stacking it.
        if (interactiveDialog == null) {
            interactiveDialog = new InteractiveDialog(PermissionBaseActivity.this, InteractiveDialog.TYPE.line);
            interactiveDialog.setTitle(DELApplication.getForeign("帮助"));
            interactiveDialog.setGravity();
            interactiveDialog.setSummary(DELApplication.getForeign("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。最后点击两次后退按钮，即可返回。"));
            interactiveDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onOk() {
                    PermissionUtility.startAppSettings(PermissionBaseActivity.this);
                }

                @Override
                public void onCancel() {
                    // Cancel still runs getAllGrantedPermission, so the subclass carries on
                    // without the missing permissions.
                    interactiveDialog.dismiss();
                    getAllGrantedPermission();
                }
            });
        }
        if (!interactiveDialog.isShowing())
            interactiveDialog.show();

    }

    // 含有全部的权限
    public boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty grantResults array means the request was cancelled, which counts as denied.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    public void requestPermissions(String... permissionList) {
        ActivityCompat.requestPermissions(this, permissionList, PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //检查是否是请求权限回调
        if (requestCode == PERMISSION_REQUEST_CODE &&
                hasAllPermissionGranted(grantResults)) {
            isrequestCheck = true;
            // The first full grant starts the location round; any later full grant goes straight
            // to the hook.
            if (!isRequestLocationPermission) {
                isRequestLocationPermission = true;
                requestPermissions(getLocatePermissions());
            } else {
                getAllGrantedPermission();
            }

        } else if (isRequestLocationPermission) {
            // A denial once the location round is under way still proceeds to the hook.
            getAllGrantedPermission();
        } else {
            // First round denied, or a different request code: arm the onResume recheck and point
            // the user to settings.
            isrequestCheck = false;
            showMissingPermissionDialog();
        }
    }

    /**
     * 判断并请求所需权限
     *
     * @param savedInstanceState 传入保存参数
     */
    protected void process(Bundle savedInstanceState) {
        if (getPermissions() != null) {
            permissionUtility = new PermissionUtility(PermissionBaseActivity.this);
            // If nothing is missing, the hook runs at once and the location round is never
            // requested.
            if (permissionUtility.lacksPermissions(getPermissions()))
                requestPermissions(getPermissions());
            else getAllGrantedPermission();
        }
    }


    /**
     * activity回来时候判断权限
     */
    @Override
    protected void onResume() {
        super.onResume();
        // False means a denial is still pending, so the permissions are checked again; otherwise
        // the flag just stays true.
        if (!isrequestCheck) {
            if (getPermissions() != null) {
                if (permissionUtility.lacksPermissions(getPermissions()))
                    showMissingPermissionDialog();
                else {
                    isrequestCheck = true;
                    getAllGrantedPermission();
                }
            }
        } else isrequestCheck = true;
    }


    public String[] getLocatePermissions() {
        return DELApplication.PERMISSIONLOCATE;
    }

}
