/*
 * Downloads an update APK on the IntentService worker thread, from the "loadUrl" extra into
 * FileUtil.updateFile. Progress is broadcast about once per percent on
 * "com.update.huidiaoforsetup" or "com.update.huidiao", depending on isFromSetUp.
 * DELApplication.isStopUpdateThread is reset at each start and checked after every read, so other
 * code can stop the loop. Completion is always sent on "com.update.huidiao" with data 100, and
 * only when bytes arrived and no stop was requested. A non-200 response or an exception sends
 * "com.update.failed".
 */
package com.garretor.sendman.service;

import android.app.IntentService;
import android.content.Intent;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.utils.FileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateIntentService extends IntentService {

    /**
     * Used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 10 * 1000;// 超时
    private String app_name;
    private String app_url;
    //是否是设置里面点击检查更新提示下载的
    private boolean isFromSetUp;

    public UpdateIntentService() {
        super("UpdateIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        app_name = intent.getStringExtra("name");
        app_url = intent.getStringExtra("loadUrl");
        // Selects which progress action the download loop broadcasts.
        isFromSetUp = intent.getBooleanExtra("isFromSetUp", false);
        // Cleared first so a stop requested during an earlier download does not end this one.
        DELApplication.isStopUpdateThread = false;
        //创建根目录
        FileUtil.createFile("com.garretor.sendman");



        long downloadSize = 0l;
        try {
            //下载文件
            downloadSize = downloadUpdateFile(app_url, FileUtil.updateFile.toString());

            // A download the rider cancelled is not handed to the installer.
            if(downloadSize>0 && !DELApplication.isStopUpdateThread){
                Intent intentBroad=new Intent("com.update.huidiao");
                intentBroad.putExtra("data", 100);
                sendBroadcast(intentBroad);
            }
        } catch (Exception e) {
            // A refused or broken download is reported, so the progress dialog offers 重新下载.
            e.printStackTrace();
            sendBroadcast(new Intent("com.update.failed"));
        }


    }

    /**
    * 下载 .apk 文件
    * @param downLoadUrl
    * @param apkFile
    * @return 下载到的文件的大小
    * @throws Exception
    */
    public long downloadUpdateFile(String downLoadUrl, String apkFile) throws Exception {
        // last is both the next percent threshold and the value sent as "data" in each progress
        // broadcast.
        int last = 0;
        int downloadCount = 0;
        URL url = new URL(downLoadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // Asks for the body without encoding, so Content-Length counts the same bytes the loop
        // reads.
        conn.setRequestProperty("Accept-Encoding", "identity");
        InputStream is = conn.getInputStream();
        // false truncates any earlier file, so a new attempt never appends to a partial download.
        OutputStream os = new FileOutputStream(apkFile, false);
        int responseCode = conn.getResponseCode();

        // Any status other than 200 writes nothing and returns 0, so onHandleIntent sends no
        // completion.
        if (responseCode == HttpURLConnection.HTTP_OK) {// 判断服务器连接状况可用
            int totalSize = conn.getContentLength();// 获取下载文件的总大小
            byte[] buffer = new byte[1024];
            int readSize;
            while ((readSize = is.read(buffer)) != -1) {
                // The check happens after a read and before the write. That chunk is dropped, the
                // partial file stays, and the caller skips completion because the flag is set.
                if (DELApplication.isStopUpdateThread) {// 判断用户是否停止下载
                    break;
                }
                os.write(buffer, 0, readSize);
                downloadCount += readSize;

                // Without a known size (-1 or 0) there is no percentage to report.
                double progress = totalSize > 0 ? sub(divide(mul(downloadCount, 100), totalSize), 1) : 0;
                // 每下载%1更新一次进度条
                if (last == 0 || progress >= last) {// 判断进度是否达到下一个百分点
                    // The first chunk always passes (last is 0) and sends data 1. Later chunks
                    // send when progress reaches last, at most one step per chunk. Example:
                    // totalSize 1,024,000 and downloadCount 512,000 give progress 50.00 − 1 =
                    // 49.0. An unknown size keeps progress at 0, so only the first broadcast is
                    // sent.
                    last++;
                    Intent intentBroad=null;
                    if (isFromSetUp) {
                        intentBroad = new Intent("com.update.huidiaoforsetup");
                    } else {
                        intentBroad = new Intent("com.update.huidiao");
                    }
                    intentBroad.putExtra("data", last);
                    intentBroad.putExtra("downloadCount", downloadCount);
                    intentBroad.putExtra("totalSize", totalSize);
                    sendBroadcast(intentBroad);
                }
            }
        } else {
            Intent intentBroad=new Intent("com.update.failed");
            sendBroadcast(intentBroad);
        }
        if (conn != null) {
            conn.disconnect();
        }
        is.close();
        os.close();
        // Counts only bytes actually written, so a stopped download returns its partial size.
        return downloadCount;

    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public double divide(double v1, double v2) {

        // Converting through Double.toString keeps the decimal form of the inputs, for example 0.1
        // rather than its binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        //这里 2 代表 结果保留两位小数 , ROUND_HALF_UP 代表 四舍五入处理
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public double sub(double v1, double v2) {

        // Subtracts in decimal, so sub(50.0, 1) gives exactly 49.0 before converting back.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     */
    public double mul(double v1, double v2) {

        // Multiplies in decimal. The download loop uses it to scale the byte count by 100.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


}
