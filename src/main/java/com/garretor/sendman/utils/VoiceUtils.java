/*
 * Works only on the music stream, through AudioManager.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量：是否够大、按键调节
 */
public class VoiceUtils {

    /**
     * 媒体音量不低于最大音量的一半时算够大
     */
    public static boolean isSoundLoudEnough(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Doubling current avoids integer division. With max 15, volume 8 passes (16 >= 15) and 7
        // fails (14 < 15).
        return current * 2 >= max;
    }

    /**
     * 调高或调低媒体音量一级
     *
     * @param direction AudioManager.ADJUST_RAISE 或 ADJUST_LOWER
     */
    public static void adjustStreamVolume(Context context, int direction) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // FLAG_SHOW_UI shows the system volume panel on each step.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
    }
}
