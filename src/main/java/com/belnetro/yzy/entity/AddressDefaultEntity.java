package com.belnetro.yzy.entity;

/**
 * The user's default address (FHADMINM/appAddress/defaultAddress), shown on the order confirmation.
 */
public class AddressDefaultEntity extends BaseResult<AddressDefaultEntity.DatasBean> {

    public static class DatasBean {

        private int address_id;
        private String consignee;
        private String phone;
        private String city_name;
        private String detail_address;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }
    }
}
