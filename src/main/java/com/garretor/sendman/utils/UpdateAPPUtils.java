/*
 * Handles a download-progress Intent. It updates the dialog's progress bar and, once the progress
 * reaches 100, starts the system package installer for the file at FileUtil.appFileName.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.garretor.sendman.wighet.dialog.InteractiveDialog;

import java.io.File;

public class UpdateAPPUtils {

    public static void updateAPP(Intent intent, Context context, InteractiveDialog dialog){

        int downloadProgress = intent.getIntExtra("data",0);
        int downloadCount = intent.getIntExtra("downloadCount",0);
        int totalSize = intent.getIntExtra("totalSize",0);
        if (dialog != null){
            // Byte counts are divided by 1024 using integer division, so 1536 becomes 1 and 2048
            // becomes 2.
            dialog.setProgressBar(downloadProgress,downloadCount/1024,totalSize/1024);
        }
        if(downloadProgress==100){
            String path = FileUtil.appFileName;
            IoPermissionUtils.setPermission(path);
            File file = new File(path);
            // Returns without starting the installer when the downloaded file does not exist.
            if (!file.exists()) return;
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            Log.e("##############", "SDK_INT==" + Build.VERSION.SDK_INT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                // 7.0以上需通过FileProvider获取apk的Uri
                File apkFile = new File(path);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkUri = FileProvider.getUriForFile(context, "com.garretor.sendman.provider", apkFile);
                Log.e("##############", "apkUri==" + apkUri);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // addFlags comes after setFlags because setFlags replaces all flags already set;
                // the read grant lets the installer open the content URI.
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //创建uri
                intent1.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            }
            // FLAG_ACTIVITY_NEW_TASK is set in both branches, so startActivity works even when the
            // context is not an Activity.
            context.startActivity(intent1);
        }

    }
}
