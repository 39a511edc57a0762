/*
 * Holds a group of cart items under one shop name, with a selection flag on the group and another
 * on each ItemsBean. The group flag and the item flags are separate fields with no code linking
 * them, so marking the group does not mark its items and callers must keep them in step. ItemsBean
 * is a static nested class, so items can be created without a ShoppingBean.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class ShoppingBean {

    private List<ItemsBean> goodList;
    private String shopName;
    /**
     * Starts false; isIscheck() and ischeck() both return this one field, so they always agree.
     */
    private boolean ischeck = false;

    public List<ItemsBean> getGoodList() {
        return goodList;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public boolean ischeck(){
        return ischeck;
    }

    public void setGoodList(List<ItemsBean> goodList) {
        this.goodList = goodList;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public static class ItemsBean {

        private String displayProductPrice;
        private int priceCategory;
        private String productName;
        private int productNumber;
        /**
         * Price is kept as text, separate from displayProductPrice, so any arithmetic on it
         * requires parsing it first.
         */
        private String productPrice;
        private String productSpuCode;
        private String productThumbnail;
        /**
         * Primitive ints read as 0 when never set, and no check here keeps productNumber within
         * stock or saleLimit.
         */
        private int saleLimit;
        private int stock;
        /**
         * Each item's flag starts false and is read by both isIscheck() and ischeck().
         */
        private boolean ischeck = false;

        public String getDisplayProductPrice() {
            return displayProductPrice;
        }

        public int getPriceCategory() {
            return priceCategory;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductSpuCode() {
            return productSpuCode;
        }

        public String getProductThumbnail() {
            return productThumbnail;
        }

        public int getSaleLimit() {
            return saleLimit;
        }

        public int getStock() {
            return stock;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setDisplayProductPrice(String displayProductPrice) {
            this.displayProductPrice = displayProductPrice;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public void setPriceCategory(int priceCategory) {
            this.priceCategory = priceCategory;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductSpuCode(String productSpuCode) {
            this.productSpuCode = productSpuCode;
        }

        public void setProductThumbnail(String productThumbnail) {
            this.productThumbnail = productThumbnail;
        }

        public void setSaleLimit(int saleLimit) {
            this.saleLimit = saleLimit;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
