/*
 * Maps an exclusive video's detail response: datas holds one DatasBean with the video's id, name,
 * picture, video URL, time, view and comment counts, detail text in shopDetail, and an idolsList
 * of IdoItem. No field has a default, so a missing key leaves an object or list null and a count
 * 0.
 */
package com.belnetro.yzy.entity.video;

import com.example.module_base.base.BaseResponse;
import java.util.List;

/**
 * An exclusive video with its detail page and linked idols (/aidouapi/exclusive/detail).
 */
public class VideoDetailsEntity extends BaseResponse {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * A String, as in VideoListEntity.Data, so an id taken from the list compares with this
         * one without conversion.
         */
        private String exclusiveId;
        private String exclusiveName;
        private String exclusivePicurl;
        private String exclusiveVideo;
        private String createTime;
        /**
         * Primitive counts read 0 when the response omits them.
         */
        private int viewCount;
        private int commentCount;
        private String shopDetail;
        /**
         * Null, not empty, when the key is absent.
         */
        private List<IdoItem> idolsList;

        public String getExclusiveId() {
            return exclusiveId;
        }

        public void setExclusiveId(String exclusiveId) {
            this.exclusiveId = exclusiveId;
        }

        public String getExclusiveName() {
            return exclusiveName;
        }

        public void setExclusiveName(String exclusiveName) {
            this.exclusiveName = exclusiveName;
        }

        public String getExclusivePicurl() {
            return exclusivePicurl;
        }

        public void setExclusivePicurl(String exclusivePicurl) {
            this.exclusivePicurl = exclusivePicurl;
        }

        public String getExclusiveVideo() {
            return exclusiveVideo;
        }

        public void setExclusiveVideo(String exclusiveVideo) {
            this.exclusiveVideo = exclusiveVideo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getShopDetail() {
            return shopDetail;
        }

        public void setShopDetail(String shopDetail) {
            this.shopDetail = shopDetail;
        }

        public List<IdoItem> getIdolsList() {
            return idolsList;
        }

        public void setIdolsList(List<IdoItem> idolsList) {
            this.idolsList = idolsList;
        }
    }

    /**
     * A different idol type from YuIdoEntity.DatasBean: idol_id is a String here, and there is no
     * fan count.
     */
    public static class IdoItem {

        private String idol_id;
        private String ido_name;
        private String ido_head_img;
        /**
         * The accessors follow JavaBean boolean naming (isAtted, setAtted), unlike YuIdoEntity's
         * getIsAtted; Gson still maps the JSON key isAtted through the field name.
         */
        private boolean isAtted;

        public String getIdol_id() {
            return idol_id;
        }

        public void setIdol_id(String idol_id) {
            this.idol_id = idol_id;
        }

        public String getIdo_name() {
            return ido_name;
        }

        public void setIdo_name(String ido_name) {
            this.ido_name = ido_name;
        }

        public String getIdo_head_img() {
            return ido_head_img;
        }

        public void setIdo_head_img(String ido_head_img) {
            this.ido_head_img = ido_head_img;
        }

        public boolean isAtted() {
            return isAtted;
        }

        public void setAtted(boolean isAtted) {
            this.isAtted = isAtted;
        }
    }
}
