/*
 * Shows one of several platform agreement pages in a WebView. onCreate binds the annotated views
 * through ButterKnife. initData reads the integer extra "xieyi" and sets the title and page key
 * for it. It then configures the WebView and loads the page for that key. A loading dialog stays
 * up until the page reports full progress, and tapping the close image finishes the activity.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_base.util.LoadingDialogUtil;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belnetro.yzy.R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(com.belnetro.yzy.R.id.liner_top)
    LinearLayout linerTop;
    @BindView(com.belnetro.yzy.R.id.left_txt)
    TextView leftTxt;


    @BindView(com.belnetro.yzy.R.id.web_view)
    WebView webView;
    /**
     * Route segment of the loaded URL, chosen in initData. It stays null when the extra matches no
     * case.
     */
    private String pageKey=null;
    /**
     * Value of the "xieyi" extra. It is 0 when the extra is absent, which selects the registration
     * agreement.
     */
    private int agreementType=0;

    /**
     * Page keys placed after the fragment marker of the URL, one for each agreement type.
     */
    private String registrationPage = "pRegistration";
    private String tradingPage = "pTrading";
    private String propertyRightsPage = "pPropertyRights";
    private String exemptionPage = "pExemption";
    private String droitPage = "pDroit";
    private String privacyPage = "pPrivacy";
    private String functionPage = "pFunction";
    private String userServicePage = "pPservice";
    //  平台安全
    private String securityPage = "pSecurity";
    //  注册及注销
    private String registerPage = "pRegister";


    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_service_agreement;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        finish();
    }



    @Override
    public void initData() {

        agreementType=getIntent().getIntExtra("xieyi",0);

        // Maps 0 to 9 to a title and a key. For example, an extra of 5 gives the privacy policy
        // title and pageKey "pPrivacy", so the route becomes #/pPrivacy?from=android. Any other
        // value leaves the title as laid out and pageKey null.
        switch (agreementType){
            case 0:
                tvTitle.setText("平台注册协议");
                pageKey=registrationPage;
                break;

            case 1:
                tvTitle.setText("平台交易规则");
                pageKey=tradingPage;
                break;
            case 2:
                tvTitle.setText("平台知识产权与版权保护");
                pageKey=propertyRightsPage;
                break;
            case 3:
                tvTitle.setText("平台免责声明");
                pageKey=exemptionPage;
                break;
            case 4:
                tvTitle.setText("消费者权利");
                pageKey=droitPage;
                break;
            case 5:
                tvTitle.setText("隐私政策");
                pageKey=privacyPage;
                break;
            case 6:
                tvTitle.setText("平台功能使用说明");
                pageKey=functionPage;
                break;
            case 7:
                tvTitle.setText("用户服务协议");
                pageKey=userServicePage;
                break;
            case 8:
                tvTitle.setText("安全风险");
                pageKey=securityPage;
                break;
            case 9:
                tvTitle.setText("注册及注销");
                pageKey=registerPage;
                break;

            default:
        }

        // Turns on JavaScript and DOM storage, and bypasses the cache so that each opening fetches
        // the page again.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Wide viewport with overview mode fits the page to the screen width, and SINGLE_COLUMN
        // lays content out within that width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The fragment route picks the agreement page, and the from query marks the request as
        // coming from Android.
        webView.loadUrl("https://www.agreements.example/web/index.html#/"+pageKey+"?from=android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //在WebView显示，不跳转到外部
                return true;
            }
        });
        // Shows the shared loading dialog with 5000 as its second argument. The progress callback
        // below dismisses it.
        LoadingDialogUtil.getInstance().show(this,5000);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. At 100 the page has loaded, so the dialog is
                // closed.
                super.onProgressChanged(view, newProgress);

                if (newProgress>=100){
                    LoadingDialogUtil.getInstance().dismiss();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the activity's window, so the layout from getLayoutId must be in place by
        // this point.
        ButterKnife.bind(this);
    }


}
