/*
 * Holds a public list of rooms with names and codes; list is null until assigned.
 */
package com.melsafen.yl.bean;

import java.util.List;

//房间列表
public class RoomListResponse {

    public List<ResultBean> list;

    public static class ResultBean {
        public String roomName;
        public String myRoomCode;
        public String homeCode;
    }
}
