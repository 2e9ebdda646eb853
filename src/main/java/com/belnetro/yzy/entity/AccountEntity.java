/*
 * Carries one account reply. BaseResult supplies resultCode, msg and score, and its datas slot is
 * typed to the single DatasBean below rather than to a list. The bean only stores and returns
 * values; nothing is checked or converted.
 */
package com.belnetro.yzy.entity;

/**
 * Account and security page (FHADMINM/appUserCenter/myAccountSafe): the account id, its email and
 * phone, the third-party accounts bound to it, and whether a password is set.
 */
public class AccountEntity extends BaseResult<AccountEntity.DatasBean> {

    /**
     * If a reply leaves a field out, the String fields stay null and has_password falls back to
     * false.
     */
    public static class DatasBean {

        /**
         * account_no is a String, not a number, so leading zeros or letters come through as given.
         */
        private String account_no;
        private String email;
        private String phone;
        private String qq;
        private String sina;
        private String wx;
        /**
         * Read through isHas_password, the boolean accessor form, which pairs with
         * setHas_password.
         */
        private boolean has_password;

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSina() {
            return sina;
        }

        public void setSina(String sina) {
            this.sina = sina;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public boolean isHas_password() {
            return has_password;
        }

        public void setHas_password(boolean has_password) {
            this.has_password = has_password;
        }
    }
}
