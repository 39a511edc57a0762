/*
 * Describes one room and its device list as public fields, read and written directly, with no
 * accessors or checks.
 */
package com.melsafen.yl.bean;

import java.util.List;

//房间详情
public class RoomDetailsResponse {

    public String roomName;
    public String myRoomCode;
    public String roomMeasure;
    public String homeCode;
    public List<DeviceBean> device;

    public static class DeviceBean {
        public String remarkName;
        public String deviceName;
        public String icon;
        public String deviceCode;
        public String position;
        /**
         * Primitive int, so it reads 0 until assigned.
         */
        public int isChoose;
    }
}
