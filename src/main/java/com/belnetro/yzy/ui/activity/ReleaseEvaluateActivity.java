/*
 * Supplies its layout to BaseActivity and leaves the view and data setup hooks empty.
 */
package com.belnetro.yzy.ui.activity;

import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseActivity;

public class ReleaseEvaluateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_releaseevaluate;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
