/*
 * Holds one page of device rows plus a flag for further pages. The outer class and the nested
 * ListBean keep plain fields behind getters and setters with no checks. A caller reads getList for
 * the rows and getHasNextPage to decide whether to ask for more.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * One page of security devices (security/deviceList). alertStatus 1 means the device has open
 * alarms, alertCount of them.
 */
public class DeviceListEntity {
    /**
     * Defaults to false, so a page whose flag was never set reads as the last page.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    /**
     * The stored list is handed out as it is, and may be null.
     */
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
        private int alertCount;
        /**
         * alertCount is a primitive and reads 0 when unset. alertStatus is an Integer and can be
         * null, so unboxing it into an int throws NullPointerException.
         */
        private Integer alertStatus;
        private String deviceCode;
        private String deviceName;
        private String homeName;
        private String icon;
        private List<String> roomNameList;

        public int getAlertCount() {
            return alertCount;
        }

        public Integer getAlertStatus() {
            return alertStatus;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getIcon() {
            return icon;
        }

        public List<String> getRoomNameList() {
            return roomNameList;
        }

        public void setAlertCount(int alertCount) {
            this.alertCount = alertCount;
        }

        public void setAlertStatus(Integer alertStatus) {
            this.alertStatus = alertStatus;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRoomNameList(List<String> roomNameList) {
            this.roomNameList = roomNameList;
        }
    }
}
