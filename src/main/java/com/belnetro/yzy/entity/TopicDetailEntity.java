/*
 * Holds a detail response whose datas field is one nested DatasBean. That bean holds the title,
 * content, image string, id and two int counts of a single topic. Callers read the outer message
 * and result code first, then the nested bean.
 */
package com.belnetro.yzy.entity;

public class TopicDetailEntity {

    private String msg;
    /**
     * This is one object rather than a list, unlike ReportEntity's datas. It stays null until it
     * is set.
     */
    private DatasBean datas;
    private int resultCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * This nested class is static, so it can be created and filled without an outer
     * TopicDetailEntity.
     */
    public static class DatasBean {

        /**
         * An int counter, and it defaults to 0 when it is never set.
         */
        private int comments;
        /**
         * The image is kept only as a string, so turning it into a picture is up to the caller.
         */
        private String t_img;
        private String t_content;
        private int browse_count;
        private int topic_id;
        private String t_title;

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public String getT_img() {
            return t_img;
        }

        public void setT_img(String t_img) {
            this.t_img = t_img;
        }

        public String getT_content() {
            return t_content;
        }

        public void setT_content(String t_content) {
            this.t_content = t_content;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(int browse_count) {
            this.browse_count = browse_count;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getT_title() {
            return t_title;
        }

        public void setT_title(String t_title) {
            this.t_title = t_title;
        }
    }
}
