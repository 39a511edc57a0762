package com.melsafen.yl.bean;

/**
 * personCount, roomCount and isLive are int, so a missing value reads 0. Text fields read null
 * when missing.
 */
public class HomeDetailsResponse {

    private String address;
    /**
     * Kept as text, so its format and units are whatever was stored. No parsing is done here.
     */
    private String homeMeasure;
    private String homeName;
    private String homeSituation;
    private String id;
    /**
     * Per the getter doc, 0 means not lived in and 1 means lived in. No other value is rejected.
     */
    private int isLive;
    /**
     * Latitude and longitude are Strings. Parse them before any numeric use. An unset value is
     * null, not 0.
     */
    private String latitude;
    private String longitude;
    private String myHomeCode;
    private int personCount;
    private int roomCount;

    /**
     * 地址
     *
     * @return String
     */
    public String getAddress() {
        return address;
    }

    /**
     * 房间面积
     *
     * @return String
     */
    public String getHomeMeasure() {
        return homeMeasure;
    }

    /**
     * 房间名称
     *
     * @return String
     */
    public String getHomeName() {
        return homeName;
    }

    /**
     * 房屋情况用户选择
     *
     * @return String
     */
    public String getHomeSituation() {
        return homeSituation;
    }

    /**
     * 房屋ID
     *
     * @return String
     */
    public String getId() {
        return id;
    }

    /**
     * 是否居住 0不是 1居住
     *
     * @return int
     */
    public int getIsLive() {
        return isLive;
    }

    /**
     * 纬度
     *
     * @return String
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * 经度
     *
     * @return String
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * 我的家庭编号
     *
     * @return String
     */
    public String getMyHomeCode() {
        return myHomeCode;
    }

    /**
     * 人员
     *
     * @return int
     */
    public int getPersonCount() {
        return personCount;
    }

    /**
     * 房间
     *
     * @return int
     */
    public int getRoomCount() {
        return roomCount;
    }

    /**
     * 地址
     *
     * @return void
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 房间面积
     *
     * @return void
     */
    public void setHomeMeasure(String homeMeasure) {
        this.homeMeasure = homeMeasure;
    }

    /**
     * 房间名称
     *
     * @return void
     */
    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    /**
     * 房屋情况用户选择
     *
     * @return void
     */
    public void setHomeSituation(String homeSituation) {
        this.homeSituation = homeSituation;
    }

    /**
     * ID
     *
     * @return void
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 是否居住 0不是 1居住
     *
     * @return void
     */
    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    /**
     * 纬度
     *
     * @return void
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 经度
     *
     * @return void
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 我的家庭编号
     *
     * @return void
     */
    public void setMyHomeCode(String myHomeCode) {
        this.myHomeCode = myHomeCode;
    }

    /**
     * 人员
     *
     * @return void
     */
    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    /**
     * 房间数量
     *
     * @return void
     */
    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }
}
