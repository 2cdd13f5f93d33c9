/*
 * Adds a remembered top view to the library's scroll content. setTopView looks up a view by id
 * once, and scrollToTop scrolls vertically to that view's top.
 */
package com.garretor.sendman.wighet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yinglan.scrolllayout.content.ContentScrollView;

/**
 * 订单详情抽屉里的滚动内容；scrollToTop 回到顶部视图（setTopView）的位置
 */
public class MyContentScrollView extends ContentScrollView {
    private View mTopView;

    public MyContentScrollView(Context context) {
        super(context);
    }

    public MyContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param id 内容中作为顶部的视图
     */
    public void setTopView(int id) {
        // This has to run after the content exists; an id that is not found leaves mTopView null.
        mTopView = findViewById(id);
    }

    public void scrollToTop() {
        // getTop is measured within the view's parent. With no top view set, the scroll goes to 0.
        scrollTo(0, mTopView == null ? 0 : mTopView.getTop());
    }
}
