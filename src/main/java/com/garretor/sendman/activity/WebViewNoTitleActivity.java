/*
 * Web page screen for pages that draw their own header, with only a back control at the top. It
 * loads the "url" extra through WebViewActivity.load, which shows each received page title in the
 * title view. The tv_goBack click and the hardware back key both route through
 * WebViewActivity.goBack, which goes back in page history or finishes the screen. The WebView is
 * destroyed before the base onDestroy runs.
 */
package com.garretor.sendman.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.sendman.R;

/**
 * 不带标题的webview：页面自带头部（注册、钱包），顶部只有一个返回
 */
public class WebViewNoTitleActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.re_top)
    RelativeLayout mReTop;
    @BindView(R.id.iv_go_back)
    ImageView mIvGoBack;

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view_no_title;
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
        WebViewActivity.load(mWebView, mTitle, getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.tv_goBack)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Consuming the key stops the base class from closing the screen while page history
            // remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        WebViewActivity.goBack(this, mWebView);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
