/*
 * Plain stand-in for the Baidu OCR camera screen (not published): takes the photo with the
 * device's camera app, saves it to the "outputFilePath" and "CustomUrl" files it is given, and
 * returns "contentType" as given with "getUrl", the path of the saved photo. Cancelled, or with no
 * camera app, it returns RESULT_CANCELED. Declared in the manifest.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        String customUrl = getIntent().getStringExtra("CustomUrl");
        if (resultCode == RESULT_OK && photo != null
                && save(photo, getIntent().getStringExtra("outputFilePath")) && save(photo, customUrl)) {
            setResult(RESULT_OK, new Intent()
                    .putExtra("contentType", getIntent().getStringExtra("contentType"))
                    .putExtra("getUrl", customUrl));
        }
        finish();
    }

    private static boolean save(Bitmap photo, String path) {
        if (path == null) {
            return true;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            return photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
