/*
 * Holds one order evaluation as plain mutable properties: two parallel sets of description,
 * images, product satisfaction and service satisfaction, plus identifiers and store and service
 * display fields. Everything is passive. Each getter returns what its setter last stored, and
 * every field, the boxed id included, is null until set.
 */
package com.melsafen.yl.bean;

/**
 * Only the implicit no-argument constructor exists; values are filled through the setters in any
 * order.
 */
public class OrderEvaluationEntity {
    private String evaluationUserId;
    private String firstDescription;
    /**
     * Stored as a String with no format check, like firstEvaluateTime.
     */
    private String firstEvaluateModify;
    private String firstEvaluateTime;
    /**
     * All images of the first set live in this one String. This class neither splits nor joins it,
     * so any list handling belongs to the caller.
     */
    private String firstEvaluationImages;
    /**
     * Satisfaction values are strings, not numbers. No range is enforced, so any text is accepted
     * as given.
     */
    private String firstProductSatisfaction;
    private String firstServiceSatisfaction;
    /**
     * Boxed Integer id, unlike the String orderId. It reads as null until set, and unboxing it
     * without a check throws NullPointerException.
     */
    private Integer id;
    private String orderId;
    /**
     * The second set is independent of the first: setting one never changes or clears the other,
     * and either may be null while the other is filled. Unlike the first set, it has no time or
     * modify field.
     */
    private String secondDescription;
    private String secondEvaluationImages;
    private String secondProductSatisfaction;
    private String secondServiceSatisfaction;
    private String serviceName;
    private String servicePhoto;
    private String storeLogo;
    private String storeName;

    public String getEvaluationUserId() {
        return evaluationUserId;
    }

    public String getFirstDescription() {
        return firstDescription;
    }

    public String getFirstEvaluateModify() {
        return firstEvaluateModify;
    }

    public String getFirstEvaluateTime() {
        return firstEvaluateTime;
    }

    public String getFirstEvaluationImages() {
        return firstEvaluationImages;
    }

    public String getFirstProductSatisfaction() {
        return firstProductSatisfaction;
    }

    public String getFirstServiceSatisfaction() {
        return firstServiceSatisfaction;
    }

    public Integer getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSecondDescription() {
        return secondDescription;
    }

    public String getSecondEvaluationImages() {
        return secondEvaluationImages;
    }

    public String getSecondProductSatisfaction() {
        return secondProductSatisfaction;
    }

    public String getSecondServiceSatisfaction() {
        return secondServiceSatisfaction;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePhoto() {
        return servicePhoto;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setEvaluationUserId(String evaluationUserId) {
        this.evaluationUserId = evaluationUserId;
    }

    public void setFirstDescription(String firstDescription) {
        this.firstDescription = firstDescription;
    }

    public void setFirstEvaluateModify(String firstEvaluateModify) {
        this.firstEvaluateModify = firstEvaluateModify;
    }

    public void setFirstEvaluateTime(String firstEvaluateTime) {
        this.firstEvaluateTime = firstEvaluateTime;
    }

    public void setFirstEvaluationImages(String firstEvaluationImages) {
        this.firstEvaluationImages = firstEvaluationImages;
    }

    public void setFirstProductSatisfaction(String firstProductSatisfaction) {
        this.firstProductSatisfaction = firstProductSatisfaction;
    }

    public void setFirstServiceSatisfaction(String firstServiceSatisfaction) {
        this.firstServiceSatisfaction = firstServiceSatisfaction;
    }

    /**
     * Accepts null, which makes getId() return null again.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSecondDescription(String secondDescription) {
        this.secondDescription = secondDescription;
    }

    public void setSecondEvaluationImages(String secondEvaluationImages) {
        this.secondEvaluationImages = secondEvaluationImages;
    }

    public void setSecondProductSatisfaction(String secondProductSatisfaction) {
        this.secondProductSatisfaction = secondProductSatisfaction;
    }

    public void setSecondServiceSatisfaction(String secondServiceSatisfaction) {
        this.secondServiceSatisfaction = secondServiceSatisfaction;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePhoto(String servicePhoto) {
        this.servicePhoto = servicePhoto;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
