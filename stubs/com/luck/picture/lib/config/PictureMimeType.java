/*
 * Stand-in for PictureSelector 2.x (not served in a support-library form): the media kind the
 * gallery is opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
