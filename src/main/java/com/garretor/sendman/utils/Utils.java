/*
 * Independent static helpers that keep no state. Each one asks a platform service through a
 * Context, or measures views off-screen with unspecified sizes.
 */
package com.garretor.sendman.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 通用工具：应用是否安装、时间跨度、列表高度、文字宽度、剪贴板
 */
public class Utils {

    /**
     * 判断手机是否安装了某个应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception alone produces false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 毫秒转为合适的时间跨度，如 1分钟30秒
     */
    public static String millis2FitTimeSpan(long millis) {
        // Precision 4 allows up to four units. For example, 90061000 ms gives 1 day 1 hour 1
        // minute 1 second, written in the library's unit words.
        return ConvertUtils.millis2FitTimeSpan(millis, 4);
    }

    /**
     * 按所有条目的高度设置 ListView 的高度（嵌在滚动视图里时使用）
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh without a recycled view and measured unconstrained, so it
            // reports its natural height. This costs one getView per item.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. Three rows of 100 px with 2 px
        // dividers give 304.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * 文字以 textSize（sp）显示时的宽度（px）
     */
    public static int getTextViewWidth(int textSize, String text, Context context) {
        TextView textView = new TextView(context);
        // The one-argument setTextSize treats the value as sp, so the measured width follows the
        // user's font scale.
        textView.setTextSize(textSize);
        textView.setText(text);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredWidth();
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * 读取剪贴板的文字，没有时为空串
     */
    public static String paste(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // No clip, or a clip with no items, gives an empty string instead of null.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns non-text items, such as a URI, into text.
        return String.valueOf(clip.getItemAt(0).coerceToText(context));
    }
}
