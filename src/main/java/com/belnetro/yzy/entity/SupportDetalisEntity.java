package com.belnetro.yzy.entity;

/**
 * A support activity (FHADMINM/appProduct/querySupportDetail): the amount raised against the target.
 */
public class SupportDetalisEntity extends BaseResult<SupportDetalisEntity.DatasBean> {

    public static class DatasBean {

        private int shopcommon_id;
        private String shop_type;
        private String shop_name;
        private String pic_url;
        private String price_section;
        private String raised_money;
        private String target_money;
        private String shop_detail;
        private String nick_name;
        private String head_img;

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

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPrice_section() {
            return price_section;
        }

        public void setPrice_section(String price_section) {
            this.price_section = price_section;
        }

        public String getRaised_money() {
            return raised_money;
        }

        public void setRaised_money(String raised_money) {
            this.raised_money = raised_money;
        }

        public String getTarget_money() {
            return target_money;
        }

        public void setTarget_money(String target_money) {
            this.target_money = target_money;
        }

        public String getShop_detail() {
            return shop_detail;
        }

        public void setShop_detail(String shop_detail) {
            this.shop_detail = shop_detail;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
