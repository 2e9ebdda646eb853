/*
 * Turns any throwable from a request into an ApiException with an int code and a message. HTTP
 * failures get code 1003, or 408 for four statuses. Server errors keep their own code and
 * description. Parse errors get 1001, connect failures get 1002, and everything else gets 1000.
 */
package com.belnetro.yzy.network;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandler {
    private static final int CODE_UNAUTHORIZED = 401;
    private static final int CODE_FORBIDDEN = 403;
    private static final int CODE_NOT_FOUND = 404;
    private static final int CODE_REQUEST_TIMEOUT = 408;

    private static final int CODE_INTERNAL_ERROR = 500;
    private static final int CODE_BAD_GATEWAY = 502;
    private static final int CODE_SERVICE_UNAVAILABLE = 503;
    private static final int CODE_GATEWAY_TIMEOUT = 504;

    /**
     * The checks run in a fixed order and the first matching type wins. The method never returns
     * null.
     */
    public static ApiException toApiException(Throwable throwable) {
        ApiException apiException = null;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // 1003 is the starting code for every HTTP failure, and the switch below may replace
            // it.
            apiException = new ApiException(throwable, 1003);
            switch (httpException.code()) {
                case CODE_UNAUTHORIZED://401
                case CODE_FORBIDDEN://403
                case CODE_NOT_FOUND://404
                case CODE_REQUEST_TIMEOUT://408
                    // A 404, for example, falls through the cases and ends with code 408. A 500
                    // hits default and keeps 1003.
                    apiException.setErrorCode(CODE_REQUEST_TIMEOUT);
                    apiException.setErrorMessage("请求超时");
                    break;
                default:
                    break;
            }
            // the message is always replaced by the generic network error
            apiException.setErrorMessage("网络错误");
        } else if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            // The server's own code and description are copied over, and the ServerException is
            // kept as the cause.
            apiException = new ApiException(serverException, serverException.getCode());
            apiException.setErrorMessage(serverException.getDescription());

        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            apiException = new ApiException(throwable, 1001);
            apiException.setErrorMessage("解析错误");

        } else if (throwable instanceof ConnectException) {
            // This is checked only after the other branches. A ConnectException that is also one
            // of the earlier types is mapped by the earlier branch.
            apiException = new ApiException(throwable, 1002);
            apiException.setErrorMessage("连接失败");
        } else {
            // Every throwable not matched above, including a null one, falls here with code 1000.
            apiException = new ApiException(throwable, 1000);
            apiException.setErrorMessage("未知错误");
        }

        return apiException;
    }
}
