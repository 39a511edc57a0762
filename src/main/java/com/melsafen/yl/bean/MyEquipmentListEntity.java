/*
 * Holds a list of device entries, each naming a device by code, name and serial together with its
 * icon and the home and room it sits in, all as strings stored and returned unchanged.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * My devices or my linked devices (myDevice/getMyDeviceList).
 */
public class MyEquipmentListEntity {
    /**
     * Null until set; the getter returns this same list, so a missing list must be handled by the
     * caller.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One device; deviceCode, deviceName and deviceSerial are three separate fields, and nothing
     * here ties one to another or checks them.
     */
    public static class ListBean {
        private String deviceCode;
        private String deviceName;
        private String deviceSerial;
        private String homeName;
        private String icon;
        private String roomName;

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getIcon() {
            return icon;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
