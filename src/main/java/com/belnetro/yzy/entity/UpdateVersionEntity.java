/*
 * Holds the update response's single payload: a numeric version code, a display name, release
 * notes in content, a download URL and the is_force flag.
 */
package com.belnetro.yzy.entity;

/**
 * The latest app version (FHADMINM/appVersion/updateVersion20): is_force 1 makes the update
 * mandatory.
 */
public class UpdateVersionEntity extends BaseResult<UpdateVersionEntity.DatasBean> {

    public static class DatasBean {

        /**
         * An int, so it can be compared numerically; version_name is display text only.
         */
        private int version_code;
        private String version_name;
        private String content;
        private String download_url;
        /**
         * Defaults to 0 when the key is missing, so a missing flag never reads as the mandatory
         * value 1.
         */
        private int is_force;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }
    }
}
