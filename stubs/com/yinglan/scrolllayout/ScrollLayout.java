// Stand-in for ScrollLayout (com.yinglan.scrolllayout): a full-size layout whose content is a drawer
// panel at the bottom. OPENED shows the panel's top maxOffset pixels; CLOSED pulls it up to the top.
// A vertical drag moves the panel (downwards only while its content view is at its top) and on
// release it settles at the nearer state. Touches above the panel go to the views underneath.
// The exit state is not supported (the app turns it off).
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yinglan.scrolllayout.content.ContentListView;
import com.yinglan.scrolllayout.content.ContentScrollView;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 0 when OPENED, 1 when CLOSED, in between while the panel moves. */
        void onScrollProgressChanged(float currentProgress);

        void onChildScroll(int top);

        void onScrollFinished(Status currentStatus);
    }

    private int mMaxOffset;
    private Status mStatus = Status.OPENED;
    private OnScrollChangedListener mListener;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
    }

    /** The exit state is not supported, so its offset is not used. */
    public void setExitOffset(int exitOffset) {
    }

    /** The exit state is not supported; the app turns it off. */
    public void setIsSupportExit(boolean isSupportExit) {
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    public Status getCurrentStatus() {
        return mStatus;
    }

    public void setToOpen() {
        mStatus = Status.OPENED;
        scrollTo(0, -openTop());
    }

    public void scrollToOpen() {
        setToOpen();
        finished();
    }

    public void scrollToClose() {
        mStatus = Status.CLOSED;
        scrollTo(0, 0);
        finished();
    }

    /** Whether a downward drag moves the panel now: its content view is scrolled to its top. */
    public boolean isDraggable() {
        View content = findContent(this);
        return content == null || !content.canScrollVertically(-1);
    }

    private View findContent(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ContentScrollView || child instanceof ContentListView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findContent((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int openTop() {
        return Math.max(getHeight() - mMaxOffset, 0);
    }

    private int panelTop() {
        return -getScrollY();
    }

    private void finished() {
        if (mListener != null) {
            mListener.onScrollFinished(mStatus);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mDragging) {
            scrollTo(0, mStatus == Status.OPENED ? -openTop() : 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int openTop = openTop();
        if (mListener != null && openTop > 0) {
            mListener.onScrollProgressChanged((openTop - panelTop()) / (float) openTop);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < panelTop()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    mDragging = dy < 0 ? panelTop() > 0 : panelTop() < openTop() && isDraggable();
                    mLastY = ev.getY();
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                int top = (int) (panelTop() + ev.getY() - mLastY);
                scrollTo(0, -Math.min(Math.max(top, 0), openTop()));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (panelTop() < openTop() / 2) {
                    scrollToClose();
                } else {
                    scrollToOpen();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
