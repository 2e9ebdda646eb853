/*
 * Support screen that shows a web page in a main WebView, with a second WebView for links the page
 * asks to open. The page calls openBrowser through a JavaScript bridge. That call reveals the
 * second view and loads the URL there, but only for http or https addresses. Inside the second
 * view, a fixed set of app schemes is handed to outside apps through ACTION_VIEW, and every other
 * URL stays in that view. Each onResume shows the main view again and hides the second.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.module_base.util.LoadingDialogUtil;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;

public class KeFuActivity extends BaseActivity {

    @BindView(com.belnetro.yzy.R.id.activity_kefu_webview)
    WebView webView;
    @BindView(com.belnetro.yzy.R.id.activity_kefu_webview2)
    WebView webView2;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    /**
     * Start page for the main view; the from=android query tells the page which platform is
     * loading it.
     */
    private String homeUrl = "https://www.app-host.example/web/index.html#/kefu?from=android";

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_kefu_layout;
    }

    @Override
    public void initView() {
        tvTitle.setText("客服中心");
        // The close icon just finishes the activity.
        imageClose.setOnClickListener(v -> finish());
    }



    @Override
    public void initData() {
        LoadingDialogUtil.getInstance().show(this, 500);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Scripts on the page can reach JsBridge's annotated methods under the name
        // "clicklistner".
        webView.addJavascriptInterface(new JsBridge(this), "clicklistner");
        webView.loadUrl(homeUrl);

        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.setWebChromeClient(new WebChromeClient());
        // Only the second view gets the scheme-filtering client; the main view uses a plain
        // WebViewClient.
        webView2.setWebViewClient(urlClient);
    }

    /**
     * Returning to the screen, for example after an outside app opened through urlClient, always
     * shows the main page and hides the secondary one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.setVisibility(View.VISIBLE);
        webView2.setVisibility(View.GONE);
    }

    WebViewClient urlClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for a null URL lets the WebView handle the load itself.
            if (url == null) return false;
            try {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto:") //邮件
                        || url.startsWith("tel:")//电话
                        || url.startsWith("dianping://")//大众点评
                        || url.startsWith("mqqwpa://")//qq
                ) {
                    // These schemes are handed to whatever installed app handles them. If starting
                    // that app throws, for example when nothing can handle the scheme, the catch
                    // still returns true, so the link is dropped.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // Any other URL is loaded in the same view, so navigation stays inside the app.
            view.loadUrl(url);
            return true;
        }
    };


    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openBrowser(String data) {
            // Anything that is not an http or https URL is ignored, so the page cannot load other
            // schemes through this bridge.
            if (!isWebUrl(data)) {
                return;
            }
            // Methods called from JavaScript do not run on the UI thread, so the view changes are
            // posted to it.
            runOnUiThread(() -> {
                webView2.setVisibility(View.VISIBLE);
                webView2.loadUrl(data);
            });

        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
