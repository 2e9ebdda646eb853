/*
 * Holds the messages of one category as DatasBean items under datas, next to the BaseResponse
 * fields. Each item carries an int id, a text title and content, an image string, a creation time
 * string, an int read marker, and the id of the feedback it replies to.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;
import java.util.List;

/**
 * The messages of one category (aidouapi/appMessage/queryMessageList); have_read is 0 until read;
 * feedback_id names the feedback a reply message answers.
 */
public class MessageClassEntity extends BaseResponse {

    /**
     * Null until setDatas is called, so readers must check it before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private int message_id;
        private String title;
        private String content;
        private String img;
        private String create_time;
        /**
         * A fresh object starts at 0 and so reads as unread until setHave_read changes it.
         */
        private int have_read;
        /**
         * Text, and null until set, so code that opens the answered feedback must check it first.
         */
        private String feedback_id;

        public int getMessage_id() {
            return message_id;
        }

        public void setMessage_id(int message_id) {
            this.message_id = message_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getHave_read() {
            return have_read;
        }

        public void setHave_read(int have_read) {
            this.have_read = have_read;
        }

        public String getFeedback_id() {
            return feedback_id;
        }

        public void setFeedback_id(String feedback_id) {
            this.feedback_id = feedback_id;
        }
    }
}
