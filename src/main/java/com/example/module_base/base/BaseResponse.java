package com.example.module_base.base;

/**
 * The reply envelope of the aidouapi endpoints: resultCode "01" (or "1") is success, msg is the
 * text to show. Entities of those endpoints extend it (Kotlin ones through BaseEntity).
 */
public class BaseResponse {

    private String resultCode;
    private String msg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
