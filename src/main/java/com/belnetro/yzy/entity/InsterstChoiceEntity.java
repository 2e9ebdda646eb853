/*
 * Holds the interest choices response without a shared base class. Its own resultCode and msg sit
 * beside interestlist, and each InterestlistBean carries an id, a name, a picture and an int
 * selection flag.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The interests to choose from (/aidouapi/userInterest/interestlist); isSelected is 1 for the
 * user's own.
 */
public class InsterstChoiceEntity {

    /**
     * Starts at 0 until set, so an unfilled object reads as code 0.
     */
    private int resultCode;
    private String msg;
    private List<InterestlistBean> interestlist;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InterestlistBean> getInterestlist() {
        return interestlist;
    }

    public void setInterestlist(List<InterestlistBean> interestlist) {
        this.interestlist = interestlist;
    }

    public static class InterestlistBean {

        /**
         * Held as text, so equality checks must use equals rather than ==.
         */
        private String id;
        private String interestName;
        private String picUrl;
        /**
         * An int rather than a boolean, so a toggle must write an int value, and an unset item
         * defaults to 0.
         */
        private int isSelected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInterestName() {
            return interestName;
        }

        public void setInterestName(String interestName) {
            this.interestName = interestName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
