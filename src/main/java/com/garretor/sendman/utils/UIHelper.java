/*
 * Sets a drawable of a given size on one side of a TextView, or clears all four sides.
 */
package com.garretor.sendman.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garretor.sendman.DELApplication;

public class UIHelper {

    public static void removeIcon(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    public static void addIcon(TextView textView, int resId, float widthDp, float heightDp, Position position) {
        Drawable drawable = DELApplication.getInstance().getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here from dp
        // sizes converted to pixels; for example 16dp at density 2 gives 32px.
        drawable.setBounds(0, 0, ConvertUtils.dp2px(widthDp), ConvertUtils.dp2px(heightDp));
        switch (position) {
            case TOP:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;

            case BOTTOM:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;

            case LEFT:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;

            case RIGHT:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            // Gravity, and any other value not handled above, lands here and leaves the current
            // drawables unchanged.
            default:
                break;
        }
    }

    public enum Position {
        TOP, BOTTOM, LEFT,Gravity, RIGHT
    }
}
