/*
 * Supplies the activity_seckildetails layout to BaseActivity; its initView and initData hooks add
 * no work of their own.
 */
package com.belnetro.yzy.ui.activity;

import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseActivity;

public class SeckillDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckildetails;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
