/*
 * Stand-in for the Baidu OCR SDK (not published): a recognized ID card as the service's JSON. The
 * service is not reachable here, so none is ever made.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
