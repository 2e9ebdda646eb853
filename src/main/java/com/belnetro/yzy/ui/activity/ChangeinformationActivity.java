/*
 * Activity that returns layout id 0 and whose initView and initData do nothing.
 */
package com.belnetro.yzy.ui.activity;

import com.obbedex.common.base.BaseActivity;

public class ChangeinformationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
