/*
 * Keeps one GradientDrawable as its background and sends both colour and border changes into it.
 * Setting one therefore keeps the other and the 4 dp corner radius.
 */
package com.garretor.sendman.wighet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角文字：背景色和边框都画在同一个圆角矩形上
 */
public class CornerRoundTextView extends AppCompatTextView {
    private GradientDrawable mBackground;

    public CornerRoundTextView(Context context) {
        this(context, null);
    }

    public CornerRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CornerRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground = new GradientDrawable();
        // 4 dp in pixels; at density 3 this is 12 px.
        mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        // 布局里给的纯色背景也画成圆角
        if (getBackground() instanceof ColorDrawable) {
            // Re-applying the colour through the override moves it onto the rounded drawable and
            // replaces the plain ColorDrawable.
            setBackgroundColor(((ColorDrawable) getBackground()).getColor());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        // Setting the same drawable again makes the view use it, even if another background was
        // set in between.
        setBackground(mBackground);
    }

    /**
     * 圆角边框
     *
     * @param color 边框颜色
     * @param width 边框宽度（px）
     */
    public void setBorder(int color, int width) {
        // GradientDrawable.setStroke takes the width first and then the colour, the reverse of
        // this method's parameters.
        mBackground.setStroke(width, color);
        setBackground(mBackground);
    }
}
