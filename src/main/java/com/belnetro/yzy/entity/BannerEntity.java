/*
 * Wraps a list of banners as BaseResult's datas, one DatasBean per banner. Each bean carries the
 * image plus the fields for both skip targets, and skip_type decides which group applies.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Banners of one location (FHADMINM/appBanner/queryBannerShow). skip_type "shop" opens the item
 * shopcommon_id of shop_type, "outsideUrl" opens outside_url.
 */
public class BannerEntity extends BaseResult<List<BannerEntity.DatasBean>> {

    public static class DatasBean {

        private String pic_url;
        private String skip_type;
        private String shop_type;
        /**
         * An int, so a banner whose reply omits it carries 0 rather than null; it only matters
         * when skip_type is "shop".
         */
        private int shopcommon_id;
        private String outside_title;
        /**
         * Only "outsideUrl" banners use this; as a String it stays null if never set.
         */
        private String outside_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getSkip_type() {
            return skip_type;
        }

        public void setSkip_type(String skip_type) {
            this.skip_type = skip_type;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public int getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(int shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getOutside_title() {
            return outside_title;
        }

        public void setOutside_title(String outside_title) {
            this.outside_title = outside_title;
        }

        public String getOutside_url() {
            return outside_url;
        }

        public void setOutside_url(String outside_url) {
            this.outside_url = outside_url;
        }
    }
}
