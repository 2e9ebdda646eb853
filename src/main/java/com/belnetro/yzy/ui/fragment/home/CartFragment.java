package com.belnetro.yzy.ui.fragment.home;

import com.obbedex.common.base.BaseFragment;

/**
 * SKELETON (coordinator's placeholder so other screens compile): issue 12 replaces it whole.
 */
public class CartFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        throw new UnsupportedOperationException("CartFragment is not written yet");
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
    }
}
