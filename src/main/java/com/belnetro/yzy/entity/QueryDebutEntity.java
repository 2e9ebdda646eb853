/*
 * Describes one exclusive first-release video as a BaseResult holding a single DatasBean with its
 * video URL, preview URL, creation time and popularity count, all as text.
 */
package com.belnetro.yzy.entity;

/**
 * An exclusive first-release video (FHADMINM/appProduct/queryExeclusiveInfo, queryExSubInfo).
 */
public class QueryDebutEntity extends BaseResult<QueryDebutEntity.DatasBean> {

    /**
     * It carries no shop product id or name, unlike the list row in NewDuJiaShouFaEntity, so those
     * must come from elsewhere.
     */
    public static class DatasBean {

        private String video_url;
        private String preview_url;
        private String create_time;
        private String popularity_count;

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPopularity_count() {
            return popularity_count;
        }

        public void setPopularity_count(String popularity_count) {
            this.popularity_count = popularity_count;
        }
    }
}
