/*
 * Wraps a list of ListBean rows, each a home code, a name and an isChoose flag, in plain fields
 * that are changed only through setters.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * The homes a device can belong to (myDevice/deviceHomeList); isChoose is 1 for its current home.
 */
public class DeviceHomeListEntity {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits to it change this object. It
     * is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String homeCode;
        private String homeName;
        /**
         * An int, so it reads 0 when never set.
         */
        private int isChoose;

        public String getHomeCode() {
            return homeCode;
        }

        public String getHomeName() {
            return homeName;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setHomeCode(String homeCode) {
            this.homeCode = homeCode;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }
    }
}
