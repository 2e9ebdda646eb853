/*
 * A reply bean for login and registration. The String resultCode and msg come from BaseResponse,
 * and this class adds a first-login flag and one user record in plain fields with no checks.
 */
package com.example.module_base.entity;

import com.example.module_base.base.BaseResponse;

/**
 * The logged-in user (/aidouapi/appLogin/* and appRegister/phoneEmail), stored whole as
 * "UserEntity". isFirstCome is true on the first login; datas.score holds points not yet shown.
 */
public class UserEntity extends BaseResponse {

    /**
     * A primitive, so a reply without it reads false, the same as a returning user.
     */
    private boolean isFirstCome;
    /**
     * null when never set; check it before reading the user fields.
     */
    private DatasBean datas;

    public boolean isFirstCome() {
        return isFirstCome;
    }

    public void setFirstCome(boolean isFirstCome) {
        this.isFirstCome = isFirstCome;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * One user record; only score is an int, every other field is a String.
     */
    public static class DatasBean {

        /**
         * These ids are Strings, so a leading zero or non-digit text survives as received.
         */
        private String virtualuser_id;
        private String uskey;
        private String session_key;
        private String partner_id;
        private String account_no;
        private String nick_name;
        /**
         * head_img and picUrl are separate String fields; neither falls back to the other.
         */
        private String head_img;
        /**
         * 0 when unset, which reads the same as having no points to show.
         */
        private int score;
        /**
         * picUrl, title and remark are plain Strings, null when the reply leaves them out.
         */
        private String picUrl;
        private String title;
        private String remark;

        public String getVirtualuser_id() {
            return virtualuser_id;
        }

        public void setVirtualuser_id(String virtualuser_id) {
            this.virtualuser_id = virtualuser_id;
        }

        public String getUskey() {
            return uskey;
        }

        public void setUskey(String uskey) {
            this.uskey = uskey;
        }

        public String getSession_key() {
            return session_key;
        }

        public void setSession_key(String session_key) {
            this.session_key = session_key;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
