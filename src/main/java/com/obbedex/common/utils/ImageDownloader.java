/*
 * Fetches a URL's bytes off the main thread and writes them to a file on external storage.
 * downloadImage starts an AsyncTask. Its background step reads the whole response into memory, and
 * its completion step saves the bytes under a belnetro directory with a time-based file name.
 * Network and file errors are printed and swallowed, so the caller gets no result or failure
 * signal.
 */
package com.obbedex.common.utils;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {

    /**
     * 后台下载文件，完成后保存到外部存储的 belnetro 目录
     */
    public static void downloadImage(String url) {
        DownloadTask downloadTask = new DownloadTask();
        // Each call creates a new task, since an AsyncTask instance can be executed only once.
        downloadTask.execute(url);
    }

    private static class DownloadTask extends AsyncTask<String, Void, Void> {

        /**
         * Written by download on the worker thread and read by saveResult after the task finishes;
         * stays null when downloadBytes fails.
         */
        private byte[] data = null;
        private String url;

        @Override
        protected Void doInBackground(String... params) {
            return download(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            saveResult(result);
        }

        protected Void download(String[] params) {
            this.url = params[0];
            data = downloadBytes(params[0]);
            return null;
        }

        protected void saveResult(Void result) {
            super.onPostExecute(result);
            // data is null if the download failed. Nothing is saved then.
            if (data == null) return;
            // The target directory is the external storage root plus /belnetro, and the write runs
            // on the main thread inside onPostExecute.
            saveFile(Environment.getExternalStorageDirectory() + "/belnetro", url, data);
        }
    }


    /**
     * Any non-empty url gives the current epoch milliseconds plus ".jpg", e.g. 123456789.jpg; an
     * empty or null url gives the fixed name abc.jpg.
     */
    private static String generateFileName(String url) {
        String resultFileName;
        if (!TextUtils.isEmpty(url)) {
            url.substring(url.lastIndexOf("/") + 1, url.length());
            resultFileName = System.currentTimeMillis() + ".jpg";
        } else {
            resultFileName = "abc.jpg";
        }

        return resultFileName;
    }


    /**
     * Picks an extension by substring match in the order jpg, jpeg, png, gif, mp4, in all-lower or
     * all-upper case, e.g. "a.PNG" gives ".png". Mixed case or no match falls back to ".jpg", and
     * an empty or null name gives null.
     */
    private static String getFileSuffix(String fileName) {
        String result;
        if (TextUtils.isEmpty(fileName)) {
            result = null;
        } else {
            if (fileName.contains(".jpg") || fileName.contains(".JPG")) {
                result = ".jpg";
            } else if (fileName.contains(".jpeg") || fileName.contains(".JPEG")) {
                result = ".jpeg";
            } else if (fileName.contains(".png") || fileName.contains(".PNG")) {
                result = ".png";
            } else if (fileName.contains(".gif") || fileName.contains(".GIF")) {
                result = ".gif";
            } else if (fileName.contains(".mp4") || fileName.contains(".MP4")) {
                result = ".mp4";
            } else {
                result = ".jpg";
            }
        }
        return result;
    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1, then closes both
     * streams, so the whole response ends up in one byte array.
     */
    private static byte[] readStream(InputStream is) throws Exception {
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.close();
        is.close();
        return baos.toByteArray();
    }

    private static byte[] downloadBytes(String url) {
        byte[] data = null;

        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            URL imageURL = new URL(url);
            conn = (HttpURLConnection) imageURL.openConnection();
            // Connect timeout in milliseconds, i.e. 6 seconds.
            conn.setConnectTimeout(6 * 1000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            is = conn.getInputStream();
            data = readStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // On success readStream has already closed the stream; this close covers failures
            // part-way through the read.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) conn.disconnect();
        }

        return data;
    }

    private static void saveFile(String path, String url, byte[] data) {
        File file = new File(path);
        // mkdir creates only the last path segment; if that fails, the FileOutputStream
        // constructor throws and the exception is printed.
        if (!file.exists()) file.mkdir();

        FileOutputStream outputStream = null;
        try {
            // Each save gets a fresh name from generateFileName, so earlier files keep their
            // contents unless two saves fall in the same millisecond.
            outputStream = new FileOutputStream(path + "/" + generateFileName(url));
            outputStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
