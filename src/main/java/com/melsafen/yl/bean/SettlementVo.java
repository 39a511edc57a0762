/*
 * Holds a settlement's data as plain mutable fields: receiver contact and address strings, a list
 * of ShopItem rows, a list of TimeQuantum date entries that each carry TimeUnit slots, and a total
 * in both numeric and display form. No method computes, validates or links values. Each getter
 * returns exactly what its setter last stored, or the field default (null, 0 or false) if it was
 * never set. ShopItem and TimeQuantum are non-static inner classes, and TimeUnit is nested inside
 * TimeQuantum. Each row object can therefore only be created through an enclosing instance and
 * keeps a reference to it.
 */
package com.melsafen.yl.bean;

import java.math.BigDecimal;
import java.util.List;

public class SettlementVo {
    private String address;

    private String addressCode;

    private String displayAddress;

    private String name;

    /**
     * Primitive int, so an unset flag reads as 0 rather than null; the class attaches no meaning
     * to any particular value.
     */
    private int onlinePayFlag;

    private String phone;

    /**
     * Area, city and province are kept apart from address and displayAddress, and nothing here
     * builds displayAddress from them.
     */
    private String receiverPersonArea;

    private String receiverPersonCity;

    private String receiverPersonProvince;

    /**
     * Boxed Integer, unlike onlinePayFlag, so it stays null until set, and unboxing an unset value
     * into an int throws NullPointerException.
     */
    private Integer selectedNumber;

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so adding or removing rows through either side changes what this object holds.
     */
    private List<ShopItem> shopItemList;

    private List<TimeQuantum> timeQuantum;

    /**
     * totalAmount and totalAmountDisplay are independent fields: setting the BigDecimal does not
     * refresh the display string, so a caller that changes one must also set the other to keep
     * them matching.
     */
    private BigDecimal totalAmount;

    private String totalAmountDisplay;

    public String getAddress() {
        return address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public String getName() {
        return name;
    }

    public int getOnlinePayFlag() {
        return onlinePayFlag;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiverPersonArea() {
        return receiverPersonArea;
    }

    public String getReceiverPersonCity() {
        return receiverPersonCity;
    }

    public String getReceiverPersonProvince() {
        return receiverPersonProvince;
    }

    public Integer getSelectedNumber() {
        return selectedNumber;
    }

    public List<ShopItem> getShopItemList() {
        return shopItemList;
    }

    public List<TimeQuantum> getTimeQuantum() {
        return timeQuantum;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountDisplay() {
        return totalAmountDisplay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setDisplayAddress(String displayAddress) {
        this.displayAddress = displayAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlinePayFlag(int onlinePayFlag) {
        this.onlinePayFlag = onlinePayFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiverPersonArea(String receiverPersonArea) {
        this.receiverPersonArea = receiverPersonArea;
    }

    public void setReceiverPersonCity(String receiverPersonCity) {
        this.receiverPersonCity = receiverPersonCity;
    }

    public void setReceiverPersonProvince(String receiverPersonProvince) {
        this.receiverPersonProvince = receiverPersonProvince;
    }

    public void setSelectedNumber(Integer selectedNumber) {
        this.selectedNumber = selectedNumber;
    }

    public void setShopItemList(List<ShopItem> shopItemList) {
        this.shopItemList = shopItemList;
    }

    public void setTimeQuantum(List<TimeQuantum> timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountDisplay(String totalAmountDisplay) {
        this.totalAmountDisplay = totalAmountDisplay;
    }

    /**
     * Non-static inner class: outside SettlementVo an instance must be made as vo.new ShopItem(),
     * and it holds an implicit reference to that vo even after being placed in another object's
     * list.
     */
    public class ShopItem {
        private String displayProductPrice;

        private String note;

        private String productName;

        /**
         * Boxed Integer, left null when unset. Nothing here multiplies it by productPrice, so
         * subtotalAmount is whatever the caller stored; for example, 2 at 15.50 gives 31.00 only
         * if the caller computes and sets it.
         */
        private Integer productNumber;

        private BigDecimal productPrice;

        private String productSkuCode;

        private String productSpuCode;

        private String productThumbnail;

        /**
         * Service start and end dates and times are plain strings with no parsing or ordering
         * check, so an end before the start is accepted as is; the separate time field is likewise
         * unchecked.
         */
        private String serviceEndDate;

        private String serviceEndTime;

        private String serviceStartDate;

        private String serviceStartTime;

        private String shopCode;

        private String shopName;

        private BigDecimal subtotalAmount;

        private String subtotalAmountDisplay;

        private String time;

        public String getDisplayProductPrice() {
            return displayProductPrice;
        }

        public String getNote() {
            return note;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getProductNumber() {
            return productNumber;
        }

        public BigDecimal getProductPrice() {
            return productPrice;
        }

        public String getProductSkuCode() {
            return productSkuCode;
        }

        public String getProductSpuCode() {
            return productSpuCode;
        }

        public String getProductThumbnail() {
            return productThumbnail;
        }

        public String getServiceEndDate() {
            return serviceEndDate;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceStartDate() {
            return serviceStartDate;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public BigDecimal getSubtotalAmount() {
            return subtotalAmount;
        }

        public String getSubtotalAmountDisplay() {
            return subtotalAmountDisplay;
        }

        public String getTime() {
            return time;
        }

        public void setDisplayProductPrice(String displayProductPrice) {
            this.displayProductPrice = displayProductPrice;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNumber(Integer productNumber) {
            this.productNumber = productNumber;
        }

        public void setProductPrice(BigDecimal productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductSkuCode(String productSkuCode) {
            this.productSkuCode = productSkuCode;
        }

        public void setProductSpuCode(String productSpuCode) {
            this.productSpuCode = productSpuCode;
        }

        public void setProductThumbnail(String productThumbnail) {
            this.productThumbnail = productThumbnail;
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

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSubtotalAmount(BigDecimal subtotalAmount) {
            this.subtotalAmount = subtotalAmount;
        }

        public void setSubtotalAmountDisplay(String subtotalAmountDisplay) {
            this.subtotalAmountDisplay = subtotalAmountDisplay;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }


    /**
     * Non-static inner class that groups one service date with its list of TimeUnit slots; it is
     * created through an enclosing SettlementVo instance.
     */
    public class TimeQuantum {
        private String serviceDate;

        private String serviceDateDisplay;

        private List<TimeUnit> serviceTime;
        /**
         * Starts false on each new instance and is independent of the flags on the TimeUnit
         * entries in serviceTime, so checking a date does not check its slots, and checking a slot
         * does not check its date.
         */
        private boolean ischeck = false;

        public String getServiceDate() {
            return serviceDate;
        }

        public String getServiceDateDisplay() {
            return serviceDateDisplay;
        }

        public List<TimeUnit> getServiceTime() {
            return serviceTime;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public void setServiceDateDisplay(String serviceDateDisplay) {
            this.serviceDateDisplay = serviceDateDisplay;
        }

        public void setServiceTime(List<TimeUnit> serviceTime) {
            this.serviceTime = serviceTime;
        }


        /**
         * Nested inside TimeQuantum rather than SettlementVo, so a slot is created as tq.new
         * TimeUnit() and is tied to that date entry's instance.
         */
        public class TimeUnit {
            private String endTime;

            private String startTime;
            /**
             * Per-slot selection flag, false until setIscheck(true); nothing here clears the flags
             * of sibling slots, so more than one slot in a list can be checked at once.
             */
            private boolean ischeck = false;

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }


    }
}
