/*
 * Holds a bare key/value pair with no parent reply type; both strings start null and change only
 * through the setters.
 */
package com.belnetro.yzy.entity;

/**
 * One key/value row of the authentication form.
 */
public class AuthenticationEntity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
