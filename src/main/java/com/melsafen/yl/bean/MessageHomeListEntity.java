/*
 * Holds one page of messages and a count; each message has text fields plus an optional nested
 * record for the business it concerns, so reading goes page, then message, then its business
 * record. All types are plain holders whose getters return exactly what the setters stored, with
 * no checking.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * One page of messages (message/list and message/shopList). Each message may carry businessData,
 * the order or service it tells of; its own businessData is the time of that business.
 */
public class MessageHomeListEntity {
    /**
     * Null until set; the getter returns this same list object, not a copy.
     */
    private List<Details> list;
    /**
     * A primitive int, so it reads 0 when never set as well as when the count is truly zero; it is
     * kept apart from the list, whose size counts only this page.
     */
    private int total;

    public List<Details> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Details> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One message; all its fields are strings except the nested business record.
     */
    public static class Details {
        /**
         * May be null for a message that carries no business, so check it before reading its
         * fields.
         */
        private BusinessData businessData;
        private String businessImg;
        private String businessNo;
        /**
         * Kept as the text sent, not parsed into a date, so any sorting or formatting is left to
         * the reader.
         */
        private String createDate;
        private String msgContent;
        private String msgTitle;
        private String shopCode;

        public BusinessData getBusinessData() {
            return businessData;
        }

        public String getBusinessImg() {
            return businessImg;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setBusinessData(BusinessData businessData) {
            this.businessData = businessData;
        }

        public void setBusinessImg(String businessImg) {
            this.businessImg = businessImg;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }
    }

    /**
     * The business a message tells of; the two int fields are primitives, so a missing value reads
     * as 0, not null.
     */
    public static class BusinessData {
        /**
         * Shares its name with the Details field that holds this whole record, but this one is a
         * plain String; the two must not be confused when reading a message.
         */
        private String businessData;
        /**
         * Numeric status with businessStatusLabel beside it as ready-made text; nothing here keeps
         * the two in step.
         */
        private int businessStatus;
        private String businessStatusLabel;
        private int goodsCount;
        private String goodsImage;
        private String goodsName;
        /**
         * Money kept as text, so no rounding or number parsing happens in this class.
         */
        private String moneyString;
        private String realName;
        private String receiverPersonAddress;
        private String servicePhone;

        public String getBusinessData() {
            return businessData;
        }

        public int getBusinessStatus() {
            return businessStatus;
        }

        public String getBusinessStatusLabel() {
            return businessStatusLabel;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMoneyString() {
            return moneyString;
        }

        public String getRealName() {
            return realName;
        }

        public String getReceiverPersonAddress() {
            return receiverPersonAddress;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setBusinessData(String businessData) {
            this.businessData = businessData;
        }

        public void setBusinessStatus(int businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setBusinessStatusLabel(String businessStatusLabel) {
            this.businessStatusLabel = businessStatusLabel;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setMoneyString(String moneyString) {
            this.moneyString = moneyString;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setReceiverPersonAddress(String receiverPersonAddress) {
            this.receiverPersonAddress = receiverPersonAddress;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }
    }
}
