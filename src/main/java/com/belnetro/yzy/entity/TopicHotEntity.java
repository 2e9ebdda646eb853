/*
 * Maps the hot-topic response in two levels. datas is a single DatasBean, and its topicHotList
 * holds the topics, so a caller reads getDatas().getTopicHotList(). Neither field has a default,
 * so each level needs its own null check. Each TopicHotList entry carries a numeric id, a title,
 * text, an image and two counters.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;
import java.util.List;

/**
 * Hot topics of the user-post area (/aidouapi/usertopic/hottopic, hottopicmore).
 */
public class TopicHotEntity extends BaseResponse {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private List<TopicHotList> topicHotList;

        public List<TopicHotList> getTopicHotList() {
            return topicHotList;
        }

        public void setTopicHotList(List<TopicHotList> topicHotList) {
            this.topicHotList = topicHotList;
        }
    }

    /**
     * Declared directly in TopicHotEntity rather than inside DatasBean, although only DatasBean
     * refers to it.
     */
    public static class TopicHotList {

        private int topicId;
        /**
         * The getters capitalize the t (getTTitle, getTContent, getTImg), but Gson maps by field
         * name, so the JSON keys must match tTitle, tContent and tImg exactly.
         */
        private String tTitle;
        private String tContent;
        private String tImg;
        private int browseCount;
        private int comments;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTTitle() {
            return tTitle;
        }

        public void setTTitle(String tTitle) {
            this.tTitle = tTitle;
        }

        public String getTContent() {
            return tContent;
        }

        public void setTContent(String tContent) {
            this.tContent = tContent;
        }

        public String getTImg() {
            return tImg;
        }

        public void setTImg(String tImg) {
            this.tImg = tImg;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }
    }
}
