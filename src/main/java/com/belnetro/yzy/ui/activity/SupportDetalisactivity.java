package com.belnetro.yzy.ui.activity;

import com.obbedex.common.base.BaseActivity;

/**
 * SKELETON (coordinator's placeholder so other screens compile): issue 11 replaces it whole.
 */
public class SupportDetalisactivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("SupportDetalisactivity is not written yet");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
