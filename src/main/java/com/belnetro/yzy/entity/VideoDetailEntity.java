/*
 * Maps a subject's video list. BaseResult carries a List of DatasBean, and each item has a title,
 * a video URL, a preview URL and a creation time, all kept as the strings the backend sends.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The videos of a subject (FHADMINM/appProduct/querySubjectDetailList).
 */
public class VideoDetailEntity extends BaseResult<List<VideoDetailEntity.DatasBean>> {

    public static class DatasBean {

        private String video_title;
        private String video_url;
        private String video_preview_url;
        /**
         * A plain string, so any sorting by time or reformatting needs the caller to parse it
         * first.
         */
        private String create_time;

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_preview_url() {
            return video_preview_url;
        }

        public void setVideo_preview_url(String video_preview_url) {
            this.video_preview_url = video_preview_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
