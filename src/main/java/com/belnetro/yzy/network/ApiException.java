/*
 * Carries an int error code and a separate error message string together with the original cause.
 * ExceptionHandler and ApiSubscriber produce instances of it.
 */
package com.belnetro.yzy.network;

public class ApiException extends Exception {
    private String errorMessage;
    private int errorCode;

    /**
     * The constructor sets only the cause and the code, so getErrorMessage returns null until
     * setErrorMessage is called.
     */
    public ApiException(Throwable throwable, int errorCode) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }


}
