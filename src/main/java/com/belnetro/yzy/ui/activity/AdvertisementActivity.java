/*
 * Shows the launch advert with a skip label counting down, and opens MainActivity when the count
 * ends, fails or the label is tapped. Each tick rewrites the label from a format string with the
 * seconds left. openMain is the single exit: it stops the count before starting the home page.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.CountdownUtils;
import com.obbedex.common.base.BaseActivity;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 启动广告页：倒计时结束或点击跳过后进入首页
 */
public class AdvertisementActivity extends BaseActivity {

    TextView txtAdvertisement;
    ImageView iamgeAdvertisement;
    RelativeLayout relaLayout;
    TextView txtLogoname;
    TextView txtLogojs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public void initView() {
        txtAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
    }

    @Override
    public void initData() {
        // countdown(3) emits the seconds left. Its error and completion handlers both go to
        // openMain, so a failing timer moves on as well.
        disposables.add(CountdownUtils.countdown(3).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer seconds) {
                txtAdvertisement.setText(getString(R.string.advertisement_skip, seconds));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                openMain();
            }
        }, new Action0() {
            @Override
            public void call() {
                openMain();
            }
        }));
    }

    private void openMain() {
        // Stops the countdown, so a skip tap and the countdown's end open the home page only once.
        disposables.clear();
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the advert off the back stack, so pressing back on the home page does not
        // return here.
        finish();
    }
}
