/*
 * Maps a parcel's tracking list. BaseResult carries a List of DatasBean with one item per step,
 * and each step is a time, a description and a status, all unparsed strings.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The tracking steps of one parcel (FHADMINM/appOrder/queryWuLiuInfo).
 */
public class WuLiuDetailEntity extends BaseResult<List<WuLiuDetailEntity.DatasBean>> {

    public static class DatasBean {

        private String wlTime;
        private String wlContext;
        /**
         * A string rather than a number, so any check against a status is a text comparison.
         */
        private String wlStatus;

        public String getWlTime() {
            return wlTime;
        }

        public void setWlTime(String wlTime) {
            this.wlTime = wlTime;
        }

        public String getWlContext() {
            return wlContext;
        }

        public void setWlContext(String wlContext) {
            this.wlContext = wlContext;
        }

        public String getWlStatus() {
            return wlStatus;
        }

        public void setWlStatus(String wlStatus) {
            this.wlStatus = wlStatus;
        }
    }
}
