/*
 * Holds a response made of a message, an int result code and two separate tip strings, and its
 * toString prints every field.
 */
package com.belnetro.yzy.entity;

public class TipsEntity {

    private String msg;
    private String warmTips;
    /**
     * The result code is an int here, while FansAndFollowEntity keeps it as a String.
     */
    private int resultCode;
    private String orderTips;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getWarmTips() {
        return warmTips;
    }

    public void setWarmTips(String warmTips) {
        this.warmTips = warmTips;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getOrderTips() {
        return orderTips;
    }

    public void setOrderTips(String orderTips) {
        this.orderTips = orderTips;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes and resultCode is not, so a null tip shows
        // as 'null'.
        return "TipsEntity{" +
                "msg='" + msg + '\'' +
                ", warmTips='" + warmTips + '\'' +
                ", resultCode=" + resultCode +
                ", orderTips='" + orderTips + '\'' +
                '}';
    }
}
