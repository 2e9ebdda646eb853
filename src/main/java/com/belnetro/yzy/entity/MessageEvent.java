/*
 * Carries a type string alongside an untyped payload, so one event class can move different kinds
 * of data.
 */
package com.belnetro.yzy.entity;

public class MessageEvent {

    private String message_type;
    /**
     * The payload is stored as Object, so a receiver has to cast it, using message_type to decide
     * which type to expect.
     */
    private Object object;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
