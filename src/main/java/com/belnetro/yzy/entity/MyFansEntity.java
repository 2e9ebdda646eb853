/*
 * Carries one page of the user's fans as DatasBean items through BaseResult's list type argument.
 * Each fan has an id, a head image, a nickname and two int counts.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The user's fans (FHADMINM/appAidouStar/myFansList).
 */
public class MyFansEntity extends BaseResult<List<MyFansEntity.DatasBean>> {

    public static class DatasBean {

        /**
         * A string id, unlike the int ids used for idols, so it must be compared as text.
         */
        private String virtualuser_id;
        private String head_img;
        private String nick_name;
        /**
         * Both counts start at 0 until set, so an unfilled item shows zero rather than a missing
         * value.
         */
        private int fans_count;
        private int attention_count;

        public String getVirtualuser_id() {
            return virtualuser_id;
        }

        public void setVirtualuser_id(String virtualuser_id) {
            this.virtualuser_id = virtualuser_id;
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
    }
}
