package com.belnetro.yzy.ui.activity;

import com.obbedex.common.base.BaseActivity;

/**
 * SKELETON (coordinator's placeholder so other screens compile): issue 7 replaces it whole.
 */
public class UpdateHeadActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("UpdateHeadActivity is not written yet");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
