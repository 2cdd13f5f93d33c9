/*
 * Captures the device log into a rotating set of ten text files through a single shared instance.
 * init must run first: it resolves the base folder under the app's external documents directory
 * when external storage is mounted, or under the internal files directory otherwise. startWatch
 * stops any earlier capture, creates the next file in the ring, clears the log buffer and launches
 * a logcat process that writes into that file. stopWatch kills that process and asks the media
 * scanner to index the last file. The index, current file and process handle live on the instance
 * and carry over between calls.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志监控保存器
 */
public class LogWatcher {
    public static final String TAG = LogWatcher.class.getSimpleName();
    private static final String LOG_FILE_PREFIX = "sendman_logcat_";
    private static final String LOG_FILE_SUFFIX = ".txt";
    /**
     * Static, so it is shared by every caller; it stays unset when external storage is mounted but
     * getExternalFilesDir returns null, which later makes startWatch log an error and return.
     */
    private static String sLogDirPath;  // 日志持久化文件夹路径
    /**
     * Next slot to write, kept in 0..9 by createNewLogFile, so at most ten files exist and each
     * new capture reuses the oldest name.
     */
    private int mIndex = 0;             // 日志文件索引
    private File mLogcatFile;           // 日志文件
    private Process mLogcatProcess;     // 系统日志监控进程
    private Context mContext;

    /**
     * volatile, so the double-checked null test in getInstance never sees a half-built instance.
     */
    private static volatile LogWatcher instance = null;     // 单例

    public static LogWatcher getInstance() {
        if (instance == null) {
            synchronized (LogWatcher.class) {
                if (instance == null)
                    instance = new LogWatcher();
            }
        }
        return instance;
    }

    private LogWatcher() {
    }

    /**
     * 初始化并指定日志存储路径
     *
     * @param context    Application Context
     * @param logDirName 希望日志存储的位置
     */
    public LogWatcher init(Context context, String logDirName) {
        if (context == null)
            throw new IllegalArgumentException("LogWatcher: init failed, context can not be null");
        if (TextUtils.isEmpty(logDirName))
            throw new IllegalArgumentException("LogWatcher: init failed, logDirName can not be null");
        // The application context is kept rather than the caller's, so holding it for the
        // singleton's lifetime does not pin an Activity.
        mContext = context.getApplicationContext();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 外部存储
            File externalDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (externalDir != null) {
                sLogDirPath = externalDir.getAbsolutePath() + File.separator + logDirName;
            } else {
                Log.e(TAG, "LogWatcher: init LogWatcher failed!");
            }
        } else {
            // 内部存储
            sLogDirPath = mContext.getFilesDir().getAbsolutePath() + File.separator + logDirName;
        }
        return this;
    }

    /**
     * 开始监控
     */
    public void startWatch() {
        // Stopping first ends any earlier logcat process and gets the previous file scanned, so
        // only one capture writes at a time.
        stopWatch();
        if (TextUtils.isEmpty(sLogDirPath)) {
            Log.e(TAG, "LogWatcher: can not watch log, the log dir can not be created");
            return;
        }
        mLogcatFile = createNewLogFile();
        if (mLogcatFile == null) {
            Log.e(TAG, "LogWatcher: can not create new log file");
            return;
        }
        Log.i(TAG, "LogWatcher: log file save path >>> " + mLogcatFile.getAbsolutePath());
        try {
            // Clears the log buffer and waits for that to finish, so the new file starts with
            // fresh entries; a failure here is only printed and capture still goes ahead.
            Process clear = Runtime.getRuntime().exec("logcat -c");
            clear.waitFor();
            clear.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        // -v time adds a timestamp to each line, *:V keeps every tag at verbose level, and -f
        // makes logcat write straight into the file.
        String cmd = "logcat -v time *:V -f " + mLogcatFile.getAbsolutePath();   // 捕获系统输出到文件
        try {
            // If exec fails, mLogcatProcess stays null because stopWatch cleared it, so a later
            // stopWatch has nothing to destroy.
            mLogcatProcess = Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止监控
     */
    public void stopWatch() {
        if (mLogcatProcess != null) {
            mLogcatProcess.destroy();
            mLogcatProcess = null;
        }
        // mLogcatFile is not cleared here, so each further stop call asks for the same file to be
        // scanned again.
        if (mLogcatFile != null) {
            notifySystemToScan(mContext, mLogcatFile);
        }
    }

    /**
     * 创建新的日志文件
     */
    private File createNewLogFile() {
        // Example: after the tenth file, named with index 9, mIndex reaches 10 and goes back to 0,
        // so the next capture overwrites the first file.
        if (mIndex == 10) {
            // 控制在10个日志文件内，并且循环覆盖
            mIndex = 0;
        }
        // Files go into a fixed subfolder under the configured directory; if mkdirs fails, null is
        // returned and startWatch aborts.
        File fileDir = new File(sLogDirPath, "acmecorp");
        if (!fileDir.exists()) {
            boolean isSuccess = fileDir.mkdirs();
            if (!isSuccess) {
                Log.e(TAG, "LogWatcher: create new save dir failed");
                return null;
            }
        }
        // With mIndex 3 the name becomes sendman_logcat_3.txt.
        String newFileName = LOG_FILE_PREFIX + mIndex % 10 + LOG_FILE_SUFFIX;
        File newLogFile = new File(fileDir, newFileName);
        // 覆盖同名的旧日志文件
        if (newLogFile.exists()) {
            // The delete result is not checked; if the old file survives, createNewFile returns
            // false and the method returns null.
            newLogFile.delete();
        }
        try {
            boolean isSuccess = newLogFile.createNewFile();
            if (isSuccess) {
                // The index moves on only after a successful create, so a failed attempt retries
                // the same slot next time.
                mIndex++;
                return newLogFile;
            } else {
                Log.e(TAG, "LogWatcher: create new log file failed");
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getCurrentTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    private static String getCurrentDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 通知系统扫描指定文件
     *
     * @param context 上下文
     * @param file    要扫描的多媒体文件
     */
    private static void notifySystemToScan(Context context, File file) {
        // mContext is null until init has run, and this guard turns the scan request into a no-op
        // in that case.
        if (context == null || file == null)
            return;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

}
