/*
 * Shows a page in a WebView, with the title and address taken from the "title" and "url" extras.
 * initView configures the WebView before initData loads the url.
 */
package com.belnetro.yzy.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseActivity;

/**
 * 网页：标题与地址由 "title"、"url" 传入
 */
public class WebActivity extends BaseActivity {

    TextView tvTitle;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript and DOM storage are turned on for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Loading the url here and returning true keeps link navigation inside this WebView, so
        // canGoBack in onViewClicked sees those pages.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back goes to the page before, and closes the screen on the first page.
     */
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
