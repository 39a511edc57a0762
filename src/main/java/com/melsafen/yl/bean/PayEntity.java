/*
 * Carries three text values, createTime, pay and payNo, through plain getters and setters. All are
 * null until set, and none is parsed or checked.
 */
package com.melsafen.yl.bean;

public class PayEntity {
    private String createTime;
    private String pay;
    private String payNo;

    public String getCreateTime() {
        return createTime;
    }

    public String getPay() {
        return pay;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }
}
