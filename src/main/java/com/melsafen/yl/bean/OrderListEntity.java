/*
 * Holds one page of orders with a flag for whether another page follows; each order entry carries
 * goods, price, shop and status fields, most of them as text. The classes only store and return
 * values and parse or check nothing.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * One page of orders (userOrder/list). orderStatus and orderCommentCount are numbers as text.
 */
public class OrderListEntity {
    /**
     * Primitive, so it reads false when never set, which looks the same as a last page.
     */
    private boolean hasNextPage;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<ListBean> list;

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An Integer, unlike priceCategory, so it can be null when absent and must be checked
         * before unboxing into an int, which would throw NullPointerException.
         */
        private Integer goodsCount;
        private String goodsImage;
        private String goodsName;
        /**
         * Price, unit and total amount are text, so any sum or comparison needs parsing first.
         */
        private String goodsPrice;
        private String goodsUnit;
        /**
         * Counts and statuses held as text need parsing, e.g. Integer.parseInt("2") gives 2, while
         * a null or non-numeric value throws NumberFormatException.
         */
        private String orderCommentCount;
        private String orderNo;
        private String orderStatus;
        /**
         * A primitive int, so a missing value reads 0 rather than null.
         */
        private int priceCategory;
        private String shopName;
        /**
         * Shop status code and its label are kept apart, both as text, with nothing here keeping
         * them in step.
         */
        private String shopStatus;
        private String shopStatusLabel;
        private String totalAmount;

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

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public String getOrderCommentCount() {
            return orderCommentCount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public int getPriceCategory() {
            return priceCategory;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopStatus() {
            return shopStatus;
        }

        public String getShopStatusLabel() {
            return shopStatusLabel;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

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

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public void setOrderCommentCount(String orderCommentCount) {
            this.orderCommentCount = orderCommentCount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPriceCategory(int priceCategory) {
            this.priceCategory = priceCategory;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopStatus(String shopStatus) {
            this.shopStatus = shopStatus;
        }

        public void setShopStatusLabel(String shopStatusLabel) {
            this.shopStatusLabel = shopStatusLabel;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
