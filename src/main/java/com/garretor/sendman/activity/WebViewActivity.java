/*
 * Shows a web page whose address comes from the "url" intent extra, with the page's own title in
 * the title bar. initLayout binds the views and passes them to the static load. load turns on
 * JavaScript and DOM storage, keeps link navigation inside the WebView and copies each received
 * page title into the given TextView. The back arrow and the hardware back key both go through the
 * static goBack, which steps back in page history before closing the screen.
 * WebViewNoTitleActivity reuses both static helpers.
 */
package com.garretor.sendman.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.sendman.R;

/**
 * 网页：加载 intent 的 url，标题栏显示网页标题
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent; load then sets up the view but loads
        // nothing.
        load(mWebView, mTvTitle, getIntent().getStringExtra("url"));
    }

    /**
     * 加载网页：链接在本页内打开，titleView 显示网页标题
     */
    static void load(WebView webView, final TextView titleView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs for each page whose title arrives, so the bar follows navigation inside the
                // view.
                titleView.setText(title);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the key, so the default handling does not also close the
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        goBack(this, mWebView);
    }

    /**
     * 网页能后退时后退，否则关闭页面
     */
    static void goBack(Activity activity, WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
