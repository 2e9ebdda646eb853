/*
 * Shows the flash-sale screen in its empty state: initView sets the title, hides the right-hand
 * actions and fills in the no-activity text, and nothing is loaded.
 */
package com.belnetro.yzy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseActivity;

/**
 * 限时秒杀: the code gives this screen only its empty state (no list view, no endpoint).
 */
public class SeckillActivity extends BaseActivity {
    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView iamgeNoView;
    TextView txtNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    public void initView() {
        tvTitle.setText("限时秒杀");
        rightTxt.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        txtNoData.setText("暂无秒杀活动");
    }

    @Override
    public void initData() {
    }

    /**
     * Every click bound to this method closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
