/*
 * An immutable event. All four fields are final and set only by the constructor, so subscribers
 * read them directly.
 */
package com.garretor.sendman.utils;

/**
 * 推送到达时经 EventBus 发出的事件：标题、内容、页面地址和语音播放次数
 */
public class JumpNewPageEvent {
    public final String title;
    public final String text;
    public final String jsUrl;
    public final int voiceSecond;

    public JumpNewPageEvent(String title, String text, String jsUrl, int voiceSecond) {
        this.title = title;
        this.text = text;
        this.jsUrl = jsUrl;
        this.voiceSecond = voiceSecond;
    }
}
