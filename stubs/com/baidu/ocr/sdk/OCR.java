/*
 * Plain stand-in for the Baidu OCR SDK (not published, and its service is not reachable here):
 * every request reports to its listener, through onError, that the service is not available, so
 * the user types the card's fields. There is no licence to hand out.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onError(notAvailable());
    }

    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(notAvailable());
    }

    public void release() {
    }

    private static OCRError notAvailable() {
        return new OCRError(-1, "The OCR service is not available");
    }
}
