// Stand-in for MaterialRefreshLayout (com.cjj): wraps one scrolling content view. Pulling down while
// the content is at its top calls onRefresh, pulling up while it is at its end calls
// onRefreshLoadMore; a spinner shows at the top or bottom until finishRefresh/finishRefreshLoadMore.
// autoRefresh() and autoRefreshLoadMore() do what those pulls do.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener mListener;
    private View mContent;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final float mPullDistance;
    private final int mTouchSlop;
    private float mDownY;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = 48 * context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mHeader = addSpinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = addSpinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addSpinner(int gravity) {
        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return spinner;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    /** What a pull down does: starts a refresh unless one is running. */
    public void autoRefresh() {
        if (mRefreshing || mListener == null) {
            return;
        }
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mListener.onRefresh(this);
    }

    /** What a pull up at the end does: starts loading more unless that is running. */
    public void autoRefreshLoadMore() {
        if (mLoadingMore || mListener == null) {
            return;
        }
        mLoadingMore = true;
        mFooter.setVisibility(VISIBLE);
        mListener.onRefreshLoadMore(this);
    }

    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
        mFooter.setVisibility(GONE);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) <= mTouchSlop) {
                return false;
            }
            return dy > 0 ? !mContent.canScrollVertically(-1) : dy < 0 && !mContent.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (dy > mPullDistance) {
                autoRefresh();
            } else if (dy < -mPullDistance) {
                autoRefreshLoadMore();
            }
        }
        return true;
    }
}
