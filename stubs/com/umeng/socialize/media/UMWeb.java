/*
 * Plain stand-in for the Umeng share SDK (not served): a web page to share. Nothing is shared
 * here, so it holds nothing.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
