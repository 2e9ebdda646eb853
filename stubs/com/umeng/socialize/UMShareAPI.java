/*
 * Plain stand-in for the Umeng share SDK (not served): no share ever leaves the app, so there is
 * no platform result to pass on and nothing to release; a third-party sign-in reports that the
 * platform is not available.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException(platform + " is not available"));
    }

    public void release() {
    }
}
