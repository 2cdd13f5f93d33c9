/*
 * A rounded tip bar that slides down into place over 300 ms when shown and disappears at once when
 * hidden. setTitleHeight must be called before showTips to give the slide distance.
 */
package com.garretor.sendman.wighet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

/**
 * 新订单提示条：showTips 从上方滑入，hideTips 收起
 */
public class TipTextView extends CornerRoundTextView {
    private int mTitleHeight;

    public TipTextView(Context context) {
        super(context);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 提示条自身的高度，即滑入的距离
     */
    public void setTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
    }

    public void showTips() {
        setVisibility(VISIBLE);
        // Starts one bar height above its resting place, e.g. a height of 48 slides from −48 to 0;
        // with height 0 the bar just appears.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -mTitleHeight, 0);
        animation.setDuration(300);
        startAnimation(animation);
    }

    public void hideTips() {
        clearAnimation();
        setVisibility(GONE);
    }
}
