/*
 * Connects WebViewNoTitleActivity's view fields to the views under a given root and routes clicks
 * on the tv_goBack view to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must be set before it runs. Every
 * lookup is a required one, so a layout missing any of these ids throws while binding. unbind
 * reverses the work: it nulls each bound field and detaches the click listener, and a second call
 * throws.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

/**
 * 不带标题的webview
 */

public class WebViewNoTitleActivity_ViewBinding implements Unbinder {
    private WebViewNoTitleActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view7f090ce6;

    @UiThread
    public WebViewNoTitleActivity_ViewBinding(WebViewNoTitleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewNoTitleActivity_ViewBinding(final WebViewNoTitleActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mReTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'mReTop'", RelativeLayout.class);
        target.mIvGoBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'mIvGoBack'", ImageView.class);
        view7f090ce6 = Utils.findRequiredView(source, R.id.tv_goBack, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeat clicks posted in quick succession, so a burst of
        // taps reaches onViewClicked once.
        view7f090ce6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewNoTitleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mTitle = null;
        target.mReTop = null;
        target.mIvGoBack = null;

        view7f090ce6.setOnClickListener(null);
        view7f090ce6 = null;
    }
}
