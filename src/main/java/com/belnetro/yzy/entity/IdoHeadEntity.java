/*
 * Carries the head of one idol's page as a single DatasBean given as BaseResult's type argument,
 * rather than as a list as in the idol list responses.
 */
package com.belnetro.yzy.entity;

/**
 * An idol's page head (FHADMINM/appAidouStar/getAidouStartInfo).
 */
public class IdoHeadEntity extends BaseResult<IdoHeadEntity.DatasBean> {

    public static class DatasBean {

        private String ido_name;
        private String ido_head_img;
        private int fans;
        /**
         * The accessors are getIsAttend and setIsAttend, so bean-property tools name this property
         * isAttend. It starts false until set.
         */
        private boolean isAttend;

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

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public boolean getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(boolean isAttend) {
            this.isAttend = isAttend;
        }
    }
}
