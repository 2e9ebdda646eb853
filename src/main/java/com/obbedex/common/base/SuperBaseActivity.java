/*
 * Minimal FragmentActivity that stores itself as its context in onCreate, then calls an empty
 * private onInit that subclasses cannot override.
 */
package com.obbedex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

public abstract class SuperBaseActivity extends FragmentActivity {
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        onInit();
    }

    private void onInit() {
    }
}
