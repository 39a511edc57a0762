/*
 * Public fields for one family member's details, with no methods; every field starts as null.
 */
package com.melsafen.yl.bean;

public class FamilyMemberDetailResponse  {

    public String homeCode;
    public String id;
    public String isSystem;
    public String name;
    public String phone;
    public String photoUrl;
    public String remark;
    public String userCode;
}
