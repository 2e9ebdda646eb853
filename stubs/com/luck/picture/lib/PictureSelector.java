/*
 * Stand-in for PictureSelector 2.x (not served in a support-library form): opens the gallery
 * through the system's content picker and turns its answer into LocalMedia: the images chosen
 * before, then the newly picked ones, up to the maximum. A picked content:// image is copied into
 * PictureFileUtils' cache folder so the caller gets a file path it can upload.
 * externalPicturePreview shows an image in the system's viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static Context pendingContext;
    private static List<LocalMedia> pendingSelection = new ArrayList<>();
    private static int pendingMax = Integer.MAX_VALUE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * Shows only the tapped image in the system viewer and ignores directoryPath; the real method
     * opens the library's own preview screen over all of medias.
     */
    public void externalPicturePreview(int position, String directoryPath, List<LocalMedia> medias) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(medias.get(position).getPath()), "image/*");
        activity.startActivity(intent);
    }

    static void pending(Context context, List<LocalMedia> selection, int max) {
        pendingContext = context;
        pendingSelection = selection;
        pendingMax = max;
    }

    /**
     * Reads the static state left by the last forResult as well as the Intent; the real
     * PictureSelector 2.x takes the finished list from the Intent's extras.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>(pendingSelection);
        List<Uri> picked = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        for (Uri uri : picked) {
            String path = localPath(uri);
            if (result.size() < pendingMax && path != null && !contains(result, path)) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                result.add(media);
            }
        }
        return result;
    }

    private static boolean contains(List<LocalMedia> medias, String path) {
        for (LocalMedia media : medias) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static String localPath(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File dir = PictureFileUtils.getCacheDir(pendingContext);
        dir.mkdirs();
        File copy = new File(dir, "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = pendingContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
