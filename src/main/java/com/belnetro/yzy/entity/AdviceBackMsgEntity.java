/*
 * Wraps one feedback entry as BaseResult's single datas object. The bean holds text fields, a
 * timestamp kept as an unparsed String and a list of picture strings.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * One feedback message with its reply (FHADMINM/appFeedBack/queryFeedBackList).
 */
public class AdviceBackMsgEntity extends BaseResult<AdviceBackMsgEntity.DatasBean> {

    public static class DatasBean {

        private String description;
        private String content;
        /**
         * Nothing here parses creat_time, so any date format comes through unchanged.
         */
        private String creat_time;
        /**
         * Stays null if never set, so test it before iterating or asking its size.
         */
        private List<String> picList;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }
    }
}
