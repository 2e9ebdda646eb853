/*
 * Stand-in for PictureSelector 2.x (not served in a support-library form): the picker settings
 * chain. forResult opens the system's content picker; the caller's onActivityResult reads the
 * choice through PictureSelector.obtainMultipleResult. Cropping, compressing, the camera button
 * and the picker's look are the system picker's business, so those settings are taken and unused.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * This setter and the others that only return this drop their argument; the real library
     * applies them in its own picker screen (minimum count, grid, previews, camera, crop,
     * compression).
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    /** The images already chosen: the result starts with them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = new ArrayList<>(selection);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /**
     * The real forResult opens the library's picker screen; here the system picker opens,
     * maxSelectNum only switches multiple picking, and obtainMultipleResult cuts the count.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        PictureSelector.pending(activity.getApplicationContext(), selection, maxSelectNum);
        activity.startActivityForResult(intent, requestCode);
    }
}
