/*
 * Holds a single work order code string, which is null until setWorkOrderCode is called.
 */
package com.melsafen.yl.bean;

public class SosEntity {
    private String workOrderCode;

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }
}
