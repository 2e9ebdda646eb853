/*
 * A plain pair of name and context strings with no base class; both read null until set, and the
 * setters accept any value.
 */
package com.belnetro.yzy.entity;

/**
 * One name/value row of the settings list.
 */
public class SettingEntity {

    private String name;
    private String context;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
