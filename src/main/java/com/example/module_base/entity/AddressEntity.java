/*
 * A plain reply bean holding a numeric result code, a message and the user's address list. Each
 * record has the fields of the default-address record plus a default flag.
 */
package com.example.module_base.entity;

import java.util.List;

/**
 * The user's addresses (FHADMINM/appAddress/addressList); is_default 0 marks the default one.
 */
public class AddressEntity {

    /**
     * An int, unlike the String code of BaseResponse, which this class does not extend.
     */
    private int resultCode;
    private String msg;
    /**
     * null when never set, so check before iterating.
     */
    private List<AddressDataBean> addressData;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AddressDataBean> getAddressData() {
        return addressData;
    }

    public void setAddressData(List<AddressDataBean> addressData) {
        this.addressData = addressData;
    }

    /**
     * Fields are plain values with no checks; ints read 0 and Strings null when unset.
     */
    public static class AddressDataBean {

        /**
         * address_id is an int here as in AddressDefaultEntity, so the two can be compared
         * directly.
         */
        private int address_id;
        private int area_id;
        private String consignee;
        private String phone;
        private String city_name;
        private String detail_address;
        /**
         * An unset flag also reads 0, so a record missing it looks like the default, and more than
         * one record can carry 0.
         */
        private int is_default;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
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

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
