package com.belnetro.yzy.ui.fragment;

import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseFragment;

/**
 * Shows fragment_myorder. No views are bound and no data is loaded here.
 */
public class MyOrderFragment extends BaseFragment{

    public static MyOrderFragment newInstance(String tag1) {
        MyOrderFragment fragment = new MyOrderFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }
}
