/*
 * Stand-in for the Baidu OCR SDK (not published): an ID card recognition request. The service is
 * not reachable here, so only the card side, which the app reads back, is kept.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private String idCardSide;

    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
