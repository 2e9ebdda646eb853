/*
 * Shows a full-screen splash, waits for a one-step countdown to complete, then opens either the
 * welcome screen or the advertisement screen and finishes itself in both cases. A stored boolean
 * decides which one, recording whether the welcome screen has already been shown.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.example.module_base.util.SpUtils;
import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.CountdownUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import rx.functions.Action0;
import rx.Subscriber;

public class SplshActivity extends AutoLayoutActivity {
    boolean isWelcomeShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the splash layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splsh);

        // Navigation happens only in onCompleted; values from onNext are cast to Integer and
        // passed to onTick.
        CountdownUtils.countdown(1).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onTick((Integer) o);
            }

            @Override
            public void onCompleted() {
                // A missing key reads as false, so a fresh install goes to WelcomeActivity.
                isWelcomeShown = SpUtils.getBoolean("WelcomeActivity", false);
                if (!isWelcomeShown) {
                    Intent intent = new Intent(SplshActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplshActivity.this, AdvertisementActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            public void onTick(Integer secondsLeft) {

            }
        });

    }
}
