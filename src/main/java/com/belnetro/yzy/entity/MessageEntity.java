/*
 * Holds the message category list as DatasBean items under datas. Each item gives a category id,
 * the latest message's title, content and time, and that category's unread count.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;
import java.util.List;

/**
 * The message categories with their latest message and unread count
 * (aidouapi/appMessage/queryMessageTypeList).
 */
public class MessageEntity extends BaseResponse {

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

        /**
         * An int that is separate from the message_id of the messages inside a category; the two
         * are distinct ids.
         */
        private int message_type_id;
        private String title;
        private String content;
        private String create_time;
        /**
         * Starts at 0 until set. Nothing here recounts it when messages are read.
         */
        private int not_read_count;

        public int getMessage_type_id() {
            return message_type_id;
        }

        public void setMessage_type_id(int message_type_id) {
            this.message_type_id = message_type_id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getNot_read_count() {
            return not_read_count;
        }

        public void setNot_read_count(int not_read_count) {
            this.not_read_count = not_read_count;
        }
    }
}
