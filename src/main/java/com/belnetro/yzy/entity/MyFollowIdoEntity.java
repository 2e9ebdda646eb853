/*
 * Describes the reply that lists followed idols as a BaseResult whose payload is a list of
 * DatasBean rows, one per idol, each with its id, name, head image, fan count and a follow flag.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The idols the user follows (FHADMINM/appAidouStar/myIdoList).
 */
public class MyFollowIdoEntity extends BaseResult<List<MyFollowIdoEntity.DatasBean>> {

    /**
     * One idol row; the setters store any value as given with no checks, so unset numbers read 0,
     * unset text reads null and the flag reads false.
     */
    public static class DatasBean {

        private int idol_id;
        private String ido_name;
        private String ido_head_img;
        private int fans_count;
        private boolean isAtted;

        public int getIdol_id() {
            return idol_id;
        }

        public void setIdol_id(int idol_id) {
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

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public boolean isAtted() {
            return isAtted;
        }

        public void setAtted(boolean isAtted) {
            this.isAtted = isAtted;
        }
    }
}
