/*
 * Stand-in for PictureSelector 2.x (not served in a support-library form): one picked or shown
 * image. The stand-in neither crops nor compresses, so only path is ever set.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
