/*
 * Plays an alert sound a chosen number of times and downloads it first when no cached copy exists.
 * onStartCommand reads a URL, a play flag and a repeat count from the intent and registers a
 * receiver for the close broadcast. It then either plays the cached file at once or downloads it
 * on a worker thread and plays it afterwards. playMp3 drives one static MediaPlayer whose
 * completion listener replays the sound until the count is reached and then stops the service. A
 * count of -1 loops until stopMp3 runs.
 */
package com.garretor.sendman.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.garretor.sendman.R;
import com.garretor.sendman.utils.Constant;
import com.garretor.sendman.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadIntentService extends Service {

    private String app_url;
    private int voice_second;
    private final static int TIMEOUT = 10 * 1000;// 超时
    /**
     * Static, so the player is shared by every instance of the service and survives it; playMp3
     * checks it so that two sounds do not overlap.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * 是否提示（播放mp3）
     */
    private boolean isJpsh;
    private String mp3_label;
    private int setUpTimes;
    /**
     * Starts at 1 because it counts the play already in progress when the first completion fires.
     */
    private int playTimes = 1;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Stops playback when the close broadcast arrives; it is registered in onStartCommand and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent){
            String action = intent.getAction();
            Log.i("KKK","收到广播");
            if (action.equals(Constant.broadCast_CloseMp3)){
                stopMp3();
            }
        }
    };

    /**
     * Stops and releases the shared player only while it is playing, then ends the service in
     * every case.
     */
    public void stopMp3(){
        if (mediaPlayer !=null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    public void registerBroadcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Constant.broadCast_CloseMp3);
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            registerBroadcastReceiver(); //注册停止音乐广播

            app_url = intent.getStringExtra("loadUrl");
            isJpsh = intent.getBooleanExtra("isJpsh",false);
            voice_second = intent.getIntExtra("voice_second",0);
            // Repeat count: -1 loops forever, 0 plays nothing, and n plays the sound n times in
            // total.
            setUpTimes = voice_second;
            // With a count of 0 nothing is played or downloaded, although the receiver is already
            // registered by this point.
            if(setUpTimes==0) {
                 return super.onStartCommand(intent, flags, startId);
            }
            mp3_label = intent.getStringExtra("mp3_label");
            if(!TextUtils.isEmpty(mp3_label)) {
                if(FileUtil.isExistFileMp3(mp3_label)){
                    playMp3();
                }else{
                    FileUtil.createFileMp3(mp3_label);
                    doLoadAndPlayMusic(mp3_label);
                }
            }else{
                // Without a label, the "four" sound is downloaded every time, with no check for a
                // cached copy.
                mp3_label = "four";
                FileUtil.createFileMp3(mp3_label);
                doLoadAndPlayMusic(mp3_label);
            }
        }
        return super.onStartCommand(intent,3,startId);
    }


    private void doLoadAndPlayMusic(String str) {
        FileUtil.createFileMp3(str);
        // The download runs on its own thread because Android forbids network access on the main
        // thread. playMp3 and its blocking prepare then also run on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long file_size = downloadUpdateFile(app_url,FileUtil.updateFile.toString());
                    // A zero-byte download neither plays the sound nor stops the service.
                    if (file_size > 0) {
                        // When the flag is false, the download only fills the cache and the
                        // service ends without sound.
                        if (isJpsh) {
                            playMp3();
                        }else{
                            stopSelf();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void playMp3(){
        Log.i("TAG","开始播放");
        // A request that arrives while a sound is playing is ignored; it neither restarts the
        // sound nor resets the count.
        if (mediaPlayer !=null && mediaPlayer.isPlaying()){
            return;
        }
        // 重置mediaplayer防止MediaPlayer goes away with unhandled events
        // 的问题
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = createLocalMp3();
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // In looping mode completion is not counted, and playback only ends through
                // stopMp3.
                if (setUpTimes == -1){
                    return;
                }
                try{
                    // Example: with a count of 3, the first end sees 1<3 and replays (playTimes
                    // becomes 2), the second sees 2<3 and replays (3), and the third sees 3<3
                    // false, so it releases the player and stops, giving three plays.
                    if (playTimes < setUpTimes){
                        mediaPlayer.start();
                        playTimes++;
                    }else{
                        mp.release();
                        mediaPlayer = null;
                        stopSelf();//服务自行停止
                    }
                }catch (Exception e){
                    mp.release();
                    mediaPlayer = null;
                    e.printStackTrace();
                }

            }
        });
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newmp3);
            // 清除缓存
            FileUtil.DeleteFile(new File(Environment
                    .getExternalStorageDirectory() + "/update"));
            mediaPlayer.stop();
        }
        if (mediaPlayer == null) {
            return;
        }
        // Returning false makes MediaPlayer call the completion listener after an error, so an
        // error counts as one finished play.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                return false;
            }
        });
        try {
            // The player from createLocalMp3 only has a data source set, so it must be prepared
            // before start can run.
            mediaPlayer.prepare();
            mediaPlayer.start();
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            long[] pattern = { 100, 400, 100, 400 }; // 停止 开启 停止 开启
            vibrator.vibrate(pattern, -1); //不重复
            // Looping is switched on only after playback has started, and it covers the -1 case
            // that onCompletion skips.
            if (setUpTimes == -1){
                mediaPlayer.setLooping(true);
            }
        } catch (IllegalStateException e) {

            e.printStackTrace();
        } catch (IOException e) {
            // A missing or broken cached file: nothing plays, so the player and the service end.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            stopSelf();
        }

    }

    /**
     * Returns an unprepared player, or null when the data source cannot be set, for example when
     * the file is missing.
     */
    public MediaPlayer createLocalMp3() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The player reads the file from external storage at com.garretor.sendman/<label>.mp3, so
        // the label must match a file saved there.
        String url = Environment.getExternalStorageDirectory() + "/com.garretor.sendman/"+mp3_label+".mp3";
        try{
            mediaPlayer.setDataSource(url);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return mediaPlayer;
    }

    /**
     * 下载文件到 SD 卡上
     *
     * @return long
     * @throws Exception
     */
    public long downloadUpdateFile(String down_url, String file)
            throws Exception {
        int down_step = 1;// 提示step
        int totalSize;// 文件总大小
        int downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 已提示的进度
        InputStream inputStream;
        OutputStream outputStream;

        // Downloads down_url into the given file and returns the number of bytes written.
        URL url = new URL(down_url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(TIMEOUT);
        httpURLConnection.setReadTimeout(TIMEOUT);
        // 获取下载文件的size
        httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
        totalSize = httpURLConnection.getContentLength();

        inputStream = httpURLConnection.getInputStream();
        // false opens the file in overwrite mode, so any earlier copy is replaced rather than
        // appended to.
        outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉

        byte buffer[] = new byte[1024];
        int readsize = 0;

        while ((readsize = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, readsize);
            downloadCount += readsize;// 时时获取下载到的大小
            // Progress steps at most once per read. Example: with a total of 2048 bytes, the first
            // 1024-byte read moves updateCount from 0 to 1, and the second gives
            // 2048*100/2048-1=99>=1, so it moves to 2.
            if (updateCount == 0 || (downloadCount * 100 / totalSize - 1) >= updateCount) {
                updateCount += down_step;
            }
        }

        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        inputStream.close();
        outputStream.close();

        // Returns the bytes actually read, not the Content-Length header, so the caller's size
        // check reflects what reached the disk.
        return downloadCount;
    }

}
