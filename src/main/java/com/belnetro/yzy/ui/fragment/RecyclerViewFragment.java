/*
 * Inflates include_recyclerview as a BaseFragment; its view setup and data loading hooks do
 * nothing.
 */
package com.belnetro.yzy.ui.fragment;

import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseFragment;

public class RecyclerViewFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }
}
