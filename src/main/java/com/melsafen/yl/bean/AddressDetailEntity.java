/*
 * Holds one delivery address as plain properties with no logic. It carries the receiver's name,
 * phone and detailed address; province, city and area, each with a matching Label field; a
 * full-address string; a type; a default flag; and remarks. Every getter returns the field as
 * stored and every setter overwrites it, so values stay null until set, and nothing is validated
 * or derived.
 */
package com.melsafen.yl.bean;

public class AddressDetailEntity {

    private String addressCode;
    /**
     * Boxed Integer that is null when never set, so unboxing it to int needs a null check first;
     * its values are not interpreted in this class.
     */
    private Integer addressType;
    /**
     * Kept as a number, not a boolean, and also nullable; nothing here maps its values to
     * meanings.
     */
    private Integer defaultFlag;
    /**
     * Stored separately from the address parts below; no setter rebuilds it when a part changes,
     * so the two can drift apart.
     */
    private String receiverFullAddress;
    private String receiverPersonAddress;
    /**
     * Each region field pairs with a Label field, and the two are set independently, so updating
     * only one leaves them disagreeing.
     */
    private String receiverPersonArea;
    private String receiverPersonAreaLabel;
    private String receiverPersonCity;
    private String receiverPersonCityLabel;
    private String receiverPersonName;
    private String receiverPersonPhone;
    private String receiverPersonProvince;
    private String receiverPersonProvinceLabel;
    private String remarks;

    public String getAddressCode() {
        return addressCode;
    }

    public Integer getAddressType() {
        return addressType;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public String getReceiverFullAddress() {
        return receiverFullAddress;
    }

    public String getReceiverPersonAddress() {
        return receiverPersonAddress;
    }

    public String getReceiverPersonArea() {
        return receiverPersonArea;
    }

    public String getReceiverPersonAreaLabel() {
        return receiverPersonAreaLabel;
    }

    public String getReceiverPersonCity() {
        return receiverPersonCity;
    }

    public String getReceiverPersonCityLabel() {
        return receiverPersonCityLabel;
    }

    public String getReceiverPersonName() {
        return receiverPersonName;
    }

    public String getReceiverPersonPhone() {
        return receiverPersonPhone;
    }

    public String getReceiverPersonProvince() {
        return receiverPersonProvince;
    }

    public String getReceiverPersonProvinceLabel() {
        return receiverPersonProvinceLabel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setReceiverFullAddress(String receiverFullAddress) {
        this.receiverFullAddress = receiverFullAddress;
    }

    public void setReceiverPersonAddress(String receiverPersonAddress) {
        this.receiverPersonAddress = receiverPersonAddress;
    }

    public void setReceiverPersonArea(String receiverPersonArea) {
        this.receiverPersonArea = receiverPersonArea;
    }

    public void setReceiverPersonAreaLabel(String receiverPersonAreaLabel) {
        this.receiverPersonAreaLabel = receiverPersonAreaLabel;
    }

    public void setReceiverPersonCity(String receiverPersonCity) {
        this.receiverPersonCity = receiverPersonCity;
    }

    public void setReceiverPersonCityLabel(String receiverPersonCityLabel) {
        this.receiverPersonCityLabel = receiverPersonCityLabel;
    }

    public void setReceiverPersonName(String receiverPersonName) {
        this.receiverPersonName = receiverPersonName;
    }

    public void setReceiverPersonPhone(String receiverPersonPhone) {
        this.receiverPersonPhone = receiverPersonPhone;
    }

    public void setReceiverPersonProvince(String receiverPersonProvince) {
        this.receiverPersonProvince = receiverPersonProvince;
    }

    public void setReceiverPersonProvinceLabel(String receiverPersonProvinceLabel) {
        this.receiverPersonProvinceLabel = receiverPersonProvinceLabel;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
