/*
 * Holds one order's details as plain mutable properties: a list of goods lines, a list of
 * service-state entries, and scalar fields for people, times, payment and status, most of them
 * strings. Nothing is computed, parsed or checked. Each getter returns exactly what the matching
 * setter last stored, and a field never set reads as null, except
 * GoodsDetailListBean.priceCategory, an int that reads as 0. The two static nested classes carry
 * the item rows and the service rows and are built on their own, without an outer instance.
 * Setters may be called in any order and any number of times, and the last call wins.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * and is filled through the setters.
 */
public class OrderDetailEntity {
    /**
     * Item rows of this order. It is null until set and may be empty, so loops over
     * getGoodsDetailList() need a null check first.
     */
    private List<GoodsDetailListBean> goodsDetailList;

    /**
     * Boxed Integer: a missing value reads as null, not 0, and unboxing it into an int without a
     * check throws NullPointerException. payStatusValue and serverFlag behave the same way.
     */
    private Integer cancelType;
    private String orderCancelDate;
    private String buyersPersonMessage;
    /**
     * Stored as text, like every time and date field here. No format is checked, so arithmetic or
     * ordering on it needs the caller to parse it first.
     */
    private String countdownTime;
    private String createDate;
    /**
     * A count held as a String, not a number. Compared as strings, "10" comes before "9", so parse
     * the values before comparing them.
     */
    private String orderCommentCount;
    private String orderComfireTime;
    private String orderCompleteTime;
    private String orderDeliverTime;
    /**
     * Order number at the top level. GoodsDetailListBean has its own orderNum, and nothing here
     * keeps the two equal.
     */
    private String orderNum;
    private String orderPayTime;
    private String orderPersonAddress;
    private String orderPersonName;
    private String orderPersonPhone;
    private String orderReceivingTime;
    private String orderSource;
    private String orderState;
    private String payMethod;
    /**
     * payStatus and payStatusValue are set independently. Nothing here keeps the text and the
     * number consistent, so updating one leaves the other as it was.
     */
    private String payStatus;
    private Integer payStatusValue;
    private String payWay;
    private String reservedOne;
    private Integer serverFlag;
    private String serviceEndTime;
    private String servicePersonName;
    private String servicePersonPhone;
    /**
     * shopStatus and shopStatusLabel are likewise independent; setting one never changes the
     * other.
     */
    private String shopStatus;
    private String shopStatusLabel;
    private String thirdSerialNumber;
    /**
     * Held as a String, so the class does no rounding or currency handling. It is not derived from
     * the item prices in goodsDetailList and may disagree with their sum.
     */
    private String totalAmount;
    /**
     * Service-state entries of this order. It is null until set and, like goodsDetailList, is
     * stored and returned by reference.
     */
    private List<ServiceStateVoListBean> serviceStateVoList;

    public String getBuyersPersonMessage() {
        return buyersPersonMessage;
    }

    public Integer getCancelType() {
        return cancelType;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity.
     */
    public List<GoodsDetailListBean> getGoodsDetailList() {
        return goodsDetailList;
    }

    public String getOrderCancelDate() {
        return orderCancelDate;
    }

    public String getOrderComfireTime() {
        return orderComfireTime;
    }

    public String getOrderCommentCount() {
        return orderCommentCount;
    }

    public String getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public String getOrderDeliverTime() {
        return orderDeliverTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public String getOrderPersonAddress() {
        return orderPersonAddress;
    }

    public String getOrderPersonName() {
        return orderPersonName;
    }

    public String getOrderPersonPhone() {
        return orderPersonPhone;
    }

    public String getOrderReceivingTime() {
        return orderReceivingTime;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * May return null; assign the result to an int only after a null check.
     */
    public Integer getPayStatusValue() {
        return payStatusValue;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getReservedOne() {
        return reservedOne;
    }

    public Integer getServerFlag() {
        return serverFlag;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getServicePersonName() {
        return servicePersonName;
    }

    public String getServicePersonPhone() {
        return servicePersonPhone;
    }

    /**
     * Returns the live list, as getGoodsDetailList does.
     */
    public List<ServiceStateVoListBean> getServiceStateVoList() {
        return serviceStateVoList;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getShopStatusLabel() {
        return shopStatusLabel;
    }

    public String getThirdSerialNumber() {
        return thirdSerialNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setBuyersPersonMessage(String buyersPersonMessage) {
        this.buyersPersonMessage = buyersPersonMessage;
    }

    public void setCancelType(Integer cancelType) {
        this.cancelType = cancelType;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Keeps the caller's reference without copying it. Later changes the caller makes to that list
     * are visible through getGoodsDetailList().
     */
    public void setGoodsDetailList(List<GoodsDetailListBean> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
    }

    public void setOrderCancelDate(String orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public void setOrderComfireTime(String orderComfireTime) {
        this.orderComfireTime = orderComfireTime;
    }

    public void setOrderCommentCount(String orderCommentCount) {
        this.orderCommentCount = orderCommentCount;
    }

    public void setOrderCompleteTime(String orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public void setOrderDeliverTime(String orderDeliverTime) {
        this.orderDeliverTime = orderDeliverTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public void setOrderPersonAddress(String orderPersonAddress) {
        this.orderPersonAddress = orderPersonAddress;
    }

    public void setOrderPersonName(String orderPersonName) {
        this.orderPersonName = orderPersonName;
    }

    public void setOrderPersonPhone(String orderPersonPhone) {
        this.orderPersonPhone = orderPersonPhone;
    }

    public void setOrderReceivingTime(String orderReceivingTime) {
        this.orderReceivingTime = orderReceivingTime;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusValue(Integer payStatusValue) {
        this.payStatusValue = payStatusValue;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setReservedOne(String reservedOne) {
        this.reservedOne = reservedOne;
    }

    public void setServerFlag(Integer serverFlag) {
        this.serverFlag = serverFlag;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setServicePersonName(String servicePersonName) {
        this.servicePersonName = servicePersonName;
    }

    public void setServicePersonPhone(String servicePersonPhone) {
        this.servicePersonPhone = servicePersonPhone;
    }

    /**
     * Stores the given list reference as is; passing null clears the service entries.
     */
    public void setServiceStateVoList(List<ServiceStateVoListBean> serviceStateVoList) {
        this.serviceStateVoList = serviceStateVoList;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setShopStatusLabel(String shopStatusLabel) {
        this.shopStatusLabel = shopStatusLabel;
    }

    public void setThirdSerialNumber(String thirdSerialNumber) {
        this.thirdSerialNumber = thirdSerialNumber;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One item row of an order. Because it is static, it holds no reference to an
     * OrderDetailEntity and can be created alone.
     */
    public static class GoodsDetailListBean {
        /**
         * Boxed, so an absent count reads as null; unboxing it without a check throws
         * NullPointerException.
         */
        private Integer goodsCount;
        private String goodsImage;
        private String goodsName;
        /**
         * goodsPrice and realAmount are separate strings. This class never derives one from the
         * other or from goodsCount, so, for example, a count of 2 does not double either value.
         */
        private String goodsPrice;
        private String goodsSpecs;
        private String goodsUnit;
        private String orderDispatchTime;
        /**
         * Item-level copy of the order number; it is not linked to the outer orderNum.
         */
        private String orderNum;
        private String orderReceivingTime;
        private String orderServiceTime;
        private String orderSource;
        /**
         * Primitive int, unlike the boxed fields here. It can never be null and reads 0 until set,
         * so an unset value and a real 0 look the same.
         */
        private int priceCategory;
        private String realAmount;
        /**
         * serviceStartTime and serviceEndTime are not checked against each other, so an end
         * earlier than the start is stored as given.
         */
        private String serviceEndTime;
        private String serviceStartTime;
        private String serviceType;
        private String shopName;

        public Integer getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSpecs() {
            return goodsSpecs;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getOrderDispatchTime() {
            return orderDispatchTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderReceivingTime() {
            return orderReceivingTime;
        }

        public String getOrderServiceTime() {
            return orderServiceTime;
        }

        public String getOrderSource() {
            return orderSource;
        }

        /**
         * Returns 0 when the field was never set.
         */
        public int getPriceCategory() {
            return priceCategory;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getShopName() {
            return shopName;
        }

        /**
         * Accepts null, which makes getGoodsCount() return null afterwards.
         */
        public void setGoodsCount(Integer goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSpecs(String goodsSpecs) {
            this.goodsSpecs = goodsSpecs;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public void setOrderDispatchTime(String orderDispatchTime) {
            this.orderDispatchTime = orderDispatchTime;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderReceivingTime(String orderReceivingTime) {
            this.orderReceivingTime = orderReceivingTime;
        }

        public void setOrderServiceTime(String orderServiceTime) {
            this.orderServiceTime = orderServiceTime;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        /**
         * Takes a primitive, so passing a null Integer throws NullPointerException at the call
         * during unboxing.
         */
        public void setPriceCategory(int priceCategory) {
            this.priceCategory = priceCategory;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * One service-state entry. It is static, so it needs no outer instance and shares no state
     * with one.
     */
    public static class ServiceStateVoListBean {
        private String serverPersonName;
        /**
         * serverStatus and serverStatusDescribe are set independently; nothing keeps the text in
         * step with the number.
         */
        private Integer serverStatus;
        private String serverStatusDescribe;
        /**
         * Boxed like serverStatus, so it reads as null until set.
         */
        private Integer signStatus;

        public String getServerPersonName() {
            return serverPersonName;
        }

        public Integer getServerStatus() {
            return serverStatus;
        }

        public String getServerStatusDescribe() {
            return serverStatusDescribe;
        }

        public Integer getSignStatus() {
            return signStatus;
        }

        public void setServerPersonName(String serverPersonName) {
            this.serverPersonName = serverPersonName;
        }

        public void setServerStatus(Integer serverStatus) {
            this.serverStatus = serverStatus;
        }

        public void setServerStatusDescribe(String serverStatusDescribe) {
            this.serverStatusDescribe = serverStatusDescribe;
        }

        public void setSignStatus(Integer signStatus) {
            this.signStatus = signStatus;
        }
    }
}
