package com.belnetro.yzy.ui.fragment;

import com.obbedex.common.base.BaseFragment;

/**
 * SKELETON (coordinator's placeholder so other screens compile): issue 11 replaces it whole.
 */
public class CommdDetailsFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        throw new UnsupportedOperationException("CommdDetailsFragment is not written yet");
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
    }
}
