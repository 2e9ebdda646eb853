/*
 * Maps an idol's introduction. BaseResult carries one DatasBean with a name, an alias, a birthday
 * and a debut date, each a string passed through as sent.
 */
package com.belnetro.yzy.entity;

/**
 * An idol's introduction.
 */
public class YuIdoIntroductionEntity extends BaseResult<YuIdoIntroductionEntity.DatasBean> {

    public static class DatasBean {

        private String ido_name;
        private String alias_name;
        /**
         * birthday and debutdate are not parsed here, so their format is whatever the backend
         * sends, and an absent key leaves them null.
         */
        private String birthday;
        private String debutdate;

        public String getIdo_name() {
            return ido_name;
        }

        public void setIdo_name(String ido_name) {
            this.ido_name = ido_name;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getDebutdate() {
            return debutdate;
        }

        public void setDebutdate(String debutdate) {
            this.debutdate = debutdate;
        }
    }
}
