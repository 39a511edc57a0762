/*
 * Holds one sosTime string, stored and returned unparsed, and null until set.
 */
package com.melsafen.yl.bean;

public class SosTimeEntity {
    private String sosTime;

    public String getSosTime() {
        return sosTime;
    }

    public void setSosTime(String sosTime) {
        this.sosTime = sosTime;
    }
}
