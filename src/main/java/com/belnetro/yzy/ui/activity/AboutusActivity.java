/*
 * Shows the about screen: the title, the installed version name read once in initData, and one
 * click handler that routes each row by view id. The Weibo row copies the handle to the clipboard,
 * and the two mail rows open a mail composer for their own address through sendMail. The agreement
 * row opens ServiceXieYiActivity, and the close icon finishes the screen.
 */
package com.belnetro.yzy.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.example.module_base.util.AppInfoUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

/**
 * 关于我们：版本号、官方微博、联系邮箱、平台相关协议
 */
public class AboutusActivity extends BaseActivity {

    static final String WEIBO = "@yzy官方";
    static final String EMAIL = "service@app-host.example";
    static final String EMAIL_BUSINESS = "business@app-host.example";

    ImageView imageClose;
    TextView tvTitle;
    LinearLayout linWb;
    LinearLayout linEmali;
    TextView txtCode;
    TextView leftTxt;
    TextView rightTxt;
    ImageView rightImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于我们");
    }

    @Override
    public void initData() {
        // The version name gets a "v" prefix, so a version name of 2.3.1 shows as v2.3.1.
        txtCode.setText("v" + AppInfoUtils.getVersionName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.lin_wb:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label "weibo" only describes the clip; the copied text is the handle
                // itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("weibo", WEIBO));
                ToastUtils.showToast("已复制官方微博：" + WEIBO, 1000);
                break;
            case R.id.lin_emali:
                sendMail(EMAIL);
                break;
            case R.id.lin_emali2:
                sendMail(EMAIL_BUSINESS);
                break;
            case R.id.linear_xieyi:
                openActivity(ServiceXieYiActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI is answered only by mail apps. With none installed,
     * startActivity throws ActivityNotFoundException, which becomes a toast instead of a crash.
     */
    private void sendMail(String address) {
        try {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到邮件应用", 1000);
        }
    }
}
