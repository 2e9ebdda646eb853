/*
 * An unchecked exception that carries a numeric code and a description string from the server.
 * ExceptionHandler copies both into an ApiException.
 */
package com.belnetro.yzy.network;

public class ServerException extends RuntimeException {
    private int code;

    private String description;

    public ServerException(int code, String description){
        // The superclass gets no message, so getMessage is null, and the text is only available
        // through getDescription.
        super();
        this.code = code;
        this.description = description;
    }
    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
