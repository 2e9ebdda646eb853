/*
 * Holds a response that carries a message, a result code and three int counts, with plain getters
 * and setters and a toString that prints every field.
 */
package com.belnetro.yzy.entity;

public class FansAndFollowEntity {

    private String msg;
    private int fans_number;
    private int love_aidou_count;
    /**
     * Here the result code is kept as a String, while ReportEntity, TipsEntity and
     * TopicDetailEntity keep it as an int, so code that compares codes across these entities must
     * convert one side.
     */
    private String resultCode;

    /**
     * This count is held apart from the other two, and toString lists it last.
     */
    private int m_concern_number;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }

    public int getLove_aidou_count() {
        return love_aidou_count;
    }

    public void setLove_aidou_count(int love_aidou_count) {
        this.love_aidou_count = love_aidou_count;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getM_concern_number() {
        return m_concern_number;
    }

    public void setM_concern_number(int m_concern_number) {
        this.m_concern_number = m_concern_number;
    }

    @Override
    public String toString() {
        // Both String fields are printed inside single quotes, so a null shows as 'null' and an
        // empty string shows as ''.
        return "FansAndFollowEntity{" +
                "msg='" + msg + '\'' +
                ", fans_number=" + fans_number +
                ", love_aidou_count=" + love_aidou_count +
                ", resultCode='" + resultCode + '\'' +
                ", m_concern_number=" + m_concern_number +
                '}';
    }
}
