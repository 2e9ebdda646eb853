/*
 * Holds a reason string and a boolean click flag, using plain getters and setters.
 */
package com.belnetro.yzy.entity;

public class ShenQingTuiKuanEntity {
    private String refoundsReson;
    private boolean clickType;

    public String getRefoundsReson() {
        return refoundsReson;
    }

    public void setRefoundsReson(String refoundsReson) {
        this.refoundsReson = refoundsReson;
    }

    /**
     * The boolean getter uses a get prefix rather than is, so tools that match on accessor names
     * see it as getClickType.
     */
    public boolean getClickType() {
        return clickType;
    }

    public void setClickType(boolean clickType) {
        this.clickType = clickType;
    }
}
