package com.belnetro.yzy.entity;

import java.util.List;

/**
 * Recommended discounted products (FHADMINM/appProduct/queryRecommendDiscProList).
 */
public class PreferentialHotEntity extends BaseResult<List<PreferentialHotEntity.DatasBean>> {

    public static class DatasBean {

        private int shopcommon_id;
        private String shop_type;
        private String pic_url;

        public int getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(int shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
