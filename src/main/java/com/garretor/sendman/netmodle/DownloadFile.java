/*
 * Downloads files over HTTP with OkHttp and resumes from a partial temp file by sending a Range
 * header; it also wraps the FileDownloader library for APK and video downloads. downFile returns
 * at once for local paths and finished files, cancels any earlier call with the same key, then
 * streams the body into the temp file. It renames the temp file to the target once the file
 * reaches the expected total. Progress goes to HttpDownFileCallBack, whose boolean result can stop
 * the loop. Static helpers open a file through an ACTION_VIEW intent whose type comes from the
 * file extension.
 */
package com.garretor.sendman.netmodle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.garretor.sendman.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFile {

    private OkHttpClient okHttpClient;

    public DownloadFile(OkHttpClient pHttpClient) {
        this.okHttpClient = pHttpClient;
    }

    /**
     * context is cast to Activity on the immediate-result paths. A non-Activity context therefore
     * throws ClassCastException there, and the outer catch turns it into onDownFail. callback may
     * be null on every path except the range == -1 report.
     */
    public void downFile(final Context context, final String url, String saveFilePath, final HttpDownFileCallBack callback) {
        try {
            // Private preferences file where the expected total size of each download is stored
            // under its key.
            SharedPreferences memoryDataInfo = context.getSharedPreferences("httpDownLocalData", Activity.MODE_PRIVATE);
            //-- 本地下载文件
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                final File doneFile = new File(url.replace("file://", ""));
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onDownLoad(doneFile.length(), doneFile.length(), doneFile.getPath());
                        }
                    }
                });
                return;
            }
            //-- 网络下载文件

            if (saveFilePath == null) {
                // Without a save path, the file goes under external storage, named by the MD5 of
                // the URL with an .apk extension, so the same URL always maps to the same file.
                saveFilePath = Environment.getExternalStorageDirectory() + "/MoHuDownFiles/" + MD5Util.encrypt(url) + ".apk";
            }
            // The key combines the URL and the save path, so two downloads of the same URL to
            // different files do not cancel each other. The key tags the request and names the
            // stored total.
            final String onlyKey = MD5Util.encrypt(url + saveFilePath);
            final File doneFile = new File(saveFilePath);
            // An existing target file is reported as complete without contacting the server.
            if (doneFile.exists()) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onDownLoad(doneFile.length(), doneFile.length(), doneFile.getPath());
                        }
                    }
                });
                return;
            }
            // Partial data sits next to the target with a temp suffix, and its current length is
            // the resume offset.
            final File tempFile = new File(saveFilePath + "temp");
            if (!tempFile.getParentFile().exists()) {
                tempFile.getParentFile().mkdirs();
            }
            // Queued or running calls with the same key are cancelled first, so only one request
            // writes into this temp file.
            this.cancel(onlyKey);
            Request.Builder builder = new Request.Builder().tag(onlyKey).url(url);
            // The Range header asks for bytes from the temp file's length onward. A missing temp
            // file has length 0, so the header becomes bytes=0- and asks for the whole file.
            builder.addHeader("RANGE", "bytes=" + tempFile.length() + "-");
            Request request = builder.build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback == null) return;
                    if (e instanceof ConnectException) {
                        callback.onDownFail("请求断开，请检查您的网络连接是否正常！");
                    } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                        callback.onDownFail("请求超时，请稍后重试！");
                    } else {
                        callback.onDownFail("请求失败，发生未知错误！");
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[512];
                    int len = 0;
                    RandomAccessFile savedFile = null;
                    try {
                        // An error answer carries no file data.
                        if (!response.isSuccessful()) {
                            if (callback != null) callback.onDownFail("文件下载失败：" + response.code());
                            return;
                        }
                        // A 200 answer ignored the Range header and carries the whole file, so it is
                        // written from the start.
                        long total = response.code() == 206 ? tempFile.length() : 0;
                        // Example: the temp file holds 300 bytes and the server answers 206 with a
                        // contentLength of 700, so total is 300 and range is 1000, and writing
                        // resumes at offset 300.
                        long range = total + response.body().contentLength();
                        SharedPreferences.Editor editor = memoryDataInfo.edit();
                        // The expected total is committed under the key before any body bytes are
                        // written.
                        editor.putLong(onlyKey, range);
                        editor.commit();
                        // In rwd mode each write of content goes to storage synchronously, so
                        // after an interruption the temp length reflects the data actually
                        // written.
                        savedFile = new RandomAccessFile(tempFile, "rwd");
                        // setLength(total) cuts off any bytes past the resume point. On a 200
                        // answer total is 0, so old partial data is discarded and the file is
                        // rewritten from the start.
                        savedFile.setLength(total);
                        savedFile.seek(total);
                        is = response.body().byteStream();
                        // Each read of up to 512 bytes is written at the current position. After
                        // every chunk, progress is reported with the expected total and the
                        // current file length.
                        while ((len = is.read(buf)) != -1) {
                            savedFile.write(buf, 0, len);
                            // Once the temp file reaches the expected total, it is renamed to the
                            // target and made readable, writable and executable.
                            if (savedFile.length() >= range) {
                                tempFile.renameTo(doneFile);
                                doneFile.setWritable(true);
                                doneFile.setReadable(true);
                                doneFile.setExecutable(true);
                            }
                            // 回调返回false时停止下载
                            if (callback != null && !callback.onDownLoad(range, savedFile.length(), doneFile.getPath())) {
                                break;
                            }
                        }
                        // range is -1 only when writing started at 0 and the body length was
                        // unknown (contentLength -1). In that case a final report gives the
                        // written length as both the size and the downloaded size.
                        if (range == -1) {
                            callback.onDownLoad(savedFile.length(), savedFile.length(), doneFile.getPath());
                        }
                    } catch (Exception ex) {
                        // Any failure while reading or writing becomes onDownFail. The temp file
                        // keeps what was already written, so the next downFile call resumes from
                        // there.
                        if (callback != null) callback.onDownFail("文件下载失败：" + ex.getMessage());
                    } finally {
                        // These closes sit in finally, so the file, the stream and the response
                        // are released after success, a stop by the callback, a failure or an
                        // early return alike.
                        if (savedFile != null) {
                            savedFile.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (response != null) {
                            response.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors raised before the request is queued, such as the Activity cast or a
            // failure to create the directory.
            if (callback != null) callback.onDownFail("文件下载失败：" + e.getMessage());
        }
    }

    /**
     * Searches both the dispatcher's waiting calls and its active calls, and cancels each one
     * whose tag equals the key.
     */
    public void cancel(String onlyKey) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (call.request().tag().equals(onlyKey)) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (call.request().tag().equals(onlyKey)) {
                call.cancel();
            }
        }
    }

    public interface HttpDownFileCallBack {
        /**
         * size is the expected total and downSize the bytes written so far. Returning false stops
         * the write loop after the current chunk.
         */
        public boolean onDownLoad(long size, long downSize, String path);
        public void onDownFail(String msg);
    }

    public static void installAPK(Context context, String _url) {
        String filePath = Environment.getExternalStorageDirectory() + "/MoHuDownFiles/" + MD5Util.encrypt(_url) + ".apk";
    }

    @SuppressLint("WrongConstant")
    public static void openFile(File file, Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMIMEType(file);
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            // If no app can open the file, or the launch fails for any other reason, the exception
            // is only printed and the call fails silently.
            context.startActivity(intent);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static String getMIMEType(File file) {
        String type = "";
        String name = file.getName();
        // Takes the text after the last dot and lower-cases it. A name with no dot gives
        // lastIndexOf -1, so the whole name is used. Example: "App.APK" yields "apk". The map
        // returns null for unknown extensions.
        String end = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        type = mimeTypeMap.getMimeTypeFromExtension(end);
        return type;
    }

    //---------------------------------------------------------------------------------使用FileDownLoader
    public void downLoad(String apkUrl, FileDownloadListener listener) {
        // Saves under external storage, named by the MD5 of the URL. setForceReDownload(true)
        // makes FileDownloader fetch again even when a file already exists at that path.
        String pathUrl = Environment.getExternalStorageDirectory() + File.separator+File.separator  + MD5Util.encrypt(apkUrl)+ ".apk";
        FileDownloader.getImpl().create(apkUrl)
                .setPath(pathUrl)
                .setForceReDownload(true)
                .setListener(listener)
                .start();
    }

    /**
     * Same as downLoad but returns the started task, so the caller can keep a handle to it.
     */
    public BaseDownloadTask taskDownLoad(String apkUrl, FileDownloadListener listener){
        String pathUrl = Environment.getExternalStorageDirectory() + File.separator+File.separator  + MD5Util.encrypt(apkUrl)+ ".apk";

       BaseDownloadTask task = FileDownloader.getImpl().create(apkUrl)
                .setPath(pathUrl)
                .setForceReDownload(true)
                .setListener(listener);
        task.start();
        return task;
    }

    /**
     * The caller chooses the path; downLoadVideo below behaves identically.
     */
    public void downLoadPath(String apkUrl,String path, FileDownloadListener listener) {
        FileDownloader.getImpl().create(apkUrl)
                .setPath(path)
                .setForceReDownload(true)
                .setListener(listener)
                .start();
    }

    public void downLoadVideo(String apkUrl, String pathUrl, FileDownloadListener listener){
        FileDownloader.getImpl().create(apkUrl)
                .setPath(pathUrl)
                .setForceReDownload(true)
                .setListener(listener)
                .start();
    }

}
