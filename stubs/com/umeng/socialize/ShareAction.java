/*
 * Plain stand-in for the Umeng share SDK (not served, and no share platform is reachable here):
 * share() tells the listener that the share started and then that the platform is not available.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public void share() {
        listener.onStart(platform);
        listener.onError(platform, new IllegalStateException(platform + " is not available"));
    }
}
