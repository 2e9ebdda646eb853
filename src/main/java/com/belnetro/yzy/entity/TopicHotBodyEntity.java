/*
 * Maps the hot-square response: BaseResponse holds the status, and datas holds one Data per post
 * with its author, text, images, linked topics and counters. isPrise and isTop can each be read
 * three ways: as the public field, through getIsPrise/getIsTop, and through isPrise()/isTop(). All
 * three return the same field. Neither list field has a default, so a list the JSON omits stays
 * null.
 */
package com.belnetro.yzy.entity;

import com.example.module_base.base.BaseResponse;
import java.util.List;

/**
 * User posts of the hot square (/aidouapi/usertopic/hotsquare). isPrise and isTop are 1 for a
 * liked and a pinned post; they are public because Kotlin reads them as fields.
 */
public class TopicHotBodyEntity extends BaseResponse {

    /**
     * Null, not empty, when the response has no datas key, because nothing initializes it, so
     * check it before iterating.
     */
    private List<Data> datas;

    public List<Data> getDatas() {
        return datas;
    }

    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    public static class Data {

        private int userTopicId;
        private String virtualuserId;
        private String nickName;
        private String nickImg;
        private String attestationType;
        private String creatTime;
        private String content;
        private String imageUrl;
        private int imageWidth;
        /**
         * Spelled imageHight, and the getter and setter use the same spelling; renaming the field
         * changes the key that Gson maps by default.
         */
        private int imageHight;
        private List<String> imageList;
        /**
         * Reuses UserTopicDetailsEntity.TopicItem, so each element has a topicId and a topicName
         * that default to 0 and an empty string when the item omits them.
         */
        private List<UserTopicDetailsEntity.TopicItem> topicList;
        private int lookCount;
        private int commentCount;
        private int priseCount;
        /**
         * An absent key leaves this at 0, which is not the liked value 1; the same holds for isTop
         * and the pinned value.
         */
        public int isPrise;
        public int isTop;

        /**
         * Returns the same field as isPrise(), so either accessor gives one value and setIsPrise
         * changes both.
         */
        public int getIsPrise() {
            return isPrise;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getUserTopicId() {
            return userTopicId;
        }

        public void setUserTopicId(int userTopicId) {
            this.userTopicId = userTopicId;
        }

        public String getVirtualuserId() {
            return virtualuserId;
        }

        public void setVirtualuserId(String virtualuserId) {
            this.virtualuserId = virtualuserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickImg() {
            return nickImg;
        }

        public void setNickImg(String nickImg) {
            this.nickImg = nickImg;
        }

        public String getAttestationType() {
            return attestationType;
        }

        public void setAttestationType(String attestationType) {
            this.attestationType = attestationType;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHight() {
            return imageHight;
        }

        public void setImageHight(int imageHight) {
            this.imageHight = imageHight;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<UserTopicDetailsEntity.TopicItem> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<UserTopicDetailsEntity.TopicItem> topicList) {
            this.topicList = topicList;
        }

        public int getLookCount() {
            return lookCount;
        }

        public void setLookCount(int lookCount) {
            this.lookCount = lookCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getPriseCount() {
            return priseCount;
        }

        public void setPriseCount(int priseCount) {
            this.priseCount = priseCount;
        }

        /**
         * Returns the isPrise field, exactly as getIsPrise does; a value of 1 means liked.
         */
        public int isPrise() {
            return isPrise;
        }

        public void setIsPrise(int isPrise) {
            this.isPrise = isPrise;
        }

        /**
         * Returns the isTop field, exactly as getIsTop does; a value of 1 marks a pinned post.
         */
        public int isTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }
    }
}
