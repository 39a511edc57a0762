/*
 * Collects the parameters of one order: buyer name, goods lines, pay way, receiver name and phone,
 * the receiver address split into province, city, area and detail, and a timestamp. Values are
 * only stored, and nothing is checked or computed. Every field is null or zero until a caller sets
 * it, except orderSource, which starts as the string 101. Each ShopItem is one goods line
 * identified by skuCode, with a count, remarks and a service window given as separate date and
 * time strings.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * 创建订单参数对象
 */
public class CreateOrderBean {
    private String buyersPersonName;
    /**
     * setGoodsList stores the list reference as passed without copying it, so later changes to the
     * caller's list show up here.
     */
    private List<ShopItem> goodsList;
    /**
     * Preset at construction; setOrderSource replaces it, and passing null there removes the
     * preset.
     */
    private String orderSource = "101";
    /**
     * Plain int whose values are not interpreted in this class; it reads 0 unless set.
     */
    private int payWay;
    private String receiverPersonAddress;
    private String receiverPersonArea;
    private String receiverPersonCity;
    private String receiverPersonName;
    private String receiverPersonPhone;
    private String receiverPersonProvince;
    /**
     * Stays 0 unless a caller sets it; this class never fills in the current time itself.
     */
    private long timestamp;

    public String getBuyersPersonName() {
        return buyersPersonName;
    }

    public List<ShopItem> getGoodsList() {
        return goodsList;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getReceiverPersonAddress() {
        return receiverPersonAddress;
    }

    public String getReceiverPersonArea() {
        return receiverPersonArea;
    }

    public String getReceiverPersonCity() {
        return receiverPersonCity;
    }

    public String getReceiverPersonName() {
        return receiverPersonName;
    }

    public String getReceiverPersonPhone() {
        return receiverPersonPhone;
    }

    public String getReceiverPersonProvince() {
        return receiverPersonProvince;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBuyersPersonName(String buyersPersonName) {
        this.buyersPersonName = buyersPersonName;
    }

    public void setGoodsList(List<ShopItem> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setReceiverPersonAddress(String receiverPersonAddress) {
        this.receiverPersonAddress = receiverPersonAddress;
    }

    public void setReceiverPersonArea(String receiverPersonArea) {
        this.receiverPersonArea = receiverPersonArea;
    }

    public void setReceiverPersonCity(String receiverPersonCity) {
        this.receiverPersonCity = receiverPersonCity;
    }

    public void setReceiverPersonName(String receiverPersonName) {
        this.receiverPersonName = receiverPersonName;
    }

    public void setReceiverPersonPhone(String receiverPersonPhone) {
        this.receiverPersonPhone = receiverPersonPhone;
    }

    public void setReceiverPersonProvince(String receiverPersonProvince) {
        this.receiverPersonProvince = receiverPersonProvince;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested type, so a goods line can be built without a CreateOrderBean instance.
     */
    public static class ShopItem {
        /**
         * Reads 0 unless set, and no lower bound is enforced, so a 0 or negative count is stored
         * as given.
         */
        private int goodsCount;
        private String remarks;
        /**
         * Each end of the service window is split into a date field and a time field. No format,
         * and no order between start and end, is enforced here.
         */
        private String serviceEndDate;
        private String serviceEndTime;
        private String serviceStartDate;
        private String serviceStartTime;
        private String skuCode;

        public int getGoodsCount() {
            return this.goodsCount;
        }

        public String getRemarks() {
            return this.remarks;
        }

        public String getServiceEndDate() {
            return this.serviceEndDate;
        }

        public String getServiceEndTime() {
            return this.serviceEndTime;
        }

        public String getServiceStartDate() {
            return this.serviceStartDate;
        }

        public String getServiceStartTime() {
            return this.serviceStartTime;
        }

        public String getSkuCode() {
            return this.skuCode;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setServiceEndDate(String serviceEndDate) {
            this.serviceEndDate = serviceEndDate;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceStartDate(String serviceStartDate) {
            this.serviceStartDate = serviceStartDate;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }
    }
}
