/*
 * Holds one order's logistics response with its own resultCode and msg, a single expressInfo text
 * for the order, and one WuliuListBean per parcel. Each parcel holds a shipper name, a waybill
 * number and a kdCode.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The parcels of an order (FHADMINM/appOrder/queryExpressInfo), with the order's delivery text.
 */
public class LogisticsEntity {

    private int resultCode;
    private String msg;
    private String expressInfo;
    /**
     * Null until setWuliuList is called, so readers must check it before iterating.
     */
    private List<WuliuListBean> wuliuList;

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

    public String getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    public List<WuliuListBean> getWuliuList() {
        return wuliuList;
    }

    public void setWuliuList(List<WuliuListBean> wuliuList) {
        this.wuliuList = wuliuList;
    }

    /**
     * Implements Serializable, so a parcel can be handed on through Java serialization. All its
     * fields are strings, which are serializable too.
     */
    public static class WuliuListBean implements java.io.Serializable {

        private String shipperName;
        /**
         * Text rather than a number, so long waybill numbers and leading zeros stay intact.
         */
        private String waybill_no;
        private String kdCode;

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getWaybill_no() {
            return waybill_no;
        }

        public void setWaybill_no(String waybill_no) {
            this.waybill_no = waybill_no;
        }

        public String getKdCode() {
            return kdCode;
        }

        public void setKdCode(String kdCode) {
            this.kdCode = kdCode;
        }
    }
}
