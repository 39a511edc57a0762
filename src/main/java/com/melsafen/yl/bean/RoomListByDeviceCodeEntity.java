/*
 * Pairs a device code with a home code, a home name and a list of rooms, each room carrying an int
 * isChoose. Both the outer class and RoomListBean implement Serializable, so an instance can be
 * written with Java serialization, provided the List object assigned to roomList is itself
 * serializable.
 */
package com.melsafen.yl.bean;

import java.io.Serializable;
import java.util.List;

public class RoomListByDeviceCodeEntity implements Serializable {
    private String deviceCode;
    private String homeCode;
    private String homeName;
    /**
     * Stored and returned by reference, not copied; it is null until set.
     */
    private List<RoomListBean> roomList;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public String getHomeName() {
        return homeName;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * Also Serializable. Without this, serializing the outer entity with a non-empty roomList
     * would throw NotSerializableException.
     */
    public static class RoomListBean implements Serializable {
        /**
         * Primitive int, so it is 0 until set and never null.
         */
        private int isChoose;
        private String roomCode;
        private String roomName;

        public int getIsChoose() {
            return isChoose;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
