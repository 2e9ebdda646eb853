/*
 * Stand-in for the Baidu OCR SDK (not published): the service's access token. The service is not
 * reachable here, so none is ever issued.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
