/*
 * Describes the reply that lists followed authenticated accounts as a BaseResult whose payload is
 * a list of DatasBean rows, one per account, each with its id, head image, nickname, attestation
 * type, fan and following counts and a follow flag.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The authenticated accounts the user follows (FHADMINM/appAidouStar/myOfficeAuthList).
 */
public class MyFollowOfficialEntity extends BaseResult<List<MyFollowOfficialEntity.DatasBean>> {

    /**
     * One account row; the setters store values as given with no checks, so unset counts read 0
     * and unset text reads null.
     */
    public static class DatasBean {

        private int by_virtualuser_id;
        private String head_img;
        private String nick_name;
        private int attestation_type;
        private int fans_count;
        private int attention_count;
        private boolean isAttend;

        public int getBy_virtualuser_id() {
            return by_virtualuser_id;
        }

        public void setBy_virtualuser_id(int by_virtualuser_id) {
            this.by_virtualuser_id = by_virtualuser_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getAttestation_type() {
            return attestation_type;
        }

        public void setAttestation_type(int attestation_type) {
            this.attestation_type = attestation_type;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getAttention_count() {
            return attention_count;
        }

        public void setAttention_count(int attention_count) {
            this.attention_count = attention_count;
        }

        /**
         * The getter keeps the field's full name, getIsAttend, where the idol row's flag uses
         * isAtted(), so callers must use this name; an unset flag reads false.
         */
        public boolean getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(boolean isAttend) {
            this.isAttend = isAttend;
        }
    }
}
