/*
 * Holds five Strings for audio and links: an mp3 value, a url, a js_url, an mp3 label and a voice
 * length. Each is stored and returned unchanged.
 */
package com.garretor.sendman.bean;

public class PushMessageExtras {
    private String voice_mp3;

    private String url;

    private String js_url;

    private String mp3_label;

    /**
     * voice_second is typed String, not a number. Any use as a duration needs the caller to parse
     * it, and it reads null when absent.
     */
    private String voice_second;

    public String getVoice_mp3() {
        return voice_mp3;
    }

    public void setVoice_mp3(String voice_mp3) {
        this.voice_mp3 = voice_mp3;
    }

    public String getVoice_second() {
        return voice_second;
    }

    public void setVoice_second(String voice_second) {
        this.voice_second = voice_second;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJs_url() {
        return js_url;
    }

    public void setJs_url(String js_url) {
        this.js_url = js_url;
    }

    public String getMp3_label() {
        return mp3_label;
    }

    public void setMp3_label(String mp3_label) {
        this.mp3_label = mp3_label;
    }
}
