/*
 * Describes the exclusive first-release list as a BaseResult whose payload is a list of DatasBean
 * rows, each with a shop product id, name, preview URL, creation time and popularity count.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Exclusive first releases (FHADMINM/appProduct/queryShopExclusivelistPage).
 */
public class NewDuJiaShouFaEntity extends BaseResult<List<NewDuJiaShouFaEntity.DatasBean>> {

    /**
     * One release row; only shopcommon_id is numeric and reads 0 when unset, while
     * popularity_count, like the rest, is text, so sorting by it needs a parse.
     */
    public static class DatasBean {

        private int shopcommon_id;
        private String shop_name;
        private String preview_url;
        private String create_time;
        private String popularity_count;

        public int getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(int shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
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
