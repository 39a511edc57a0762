/*
 * Holds the list of family contacts, each with name, phone, photo URL, relation remark and sex, as
 * plain fields with getters and setters that store and return values unchanged.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * The linked family members to call (phoneCall/getFamilyNumber). sex is text, "1" for male.
 */
public class HomeMyFamilyListEntity {
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<FamilyNumberVoListBean> familyNumberVoList;

    public List<FamilyNumberVoListBean> getFamilyNumberVoList() {
        return familyNumberVoList;
    }

    public void setFamilyNumberVoList(List<FamilyNumberVoListBean> familyNumberVoList) {
        this.familyNumberVoList = familyNumberVoList;
    }

    /**
     * One contact; the setters accept any value, including null or empty strings.
     */
    public static class FamilyNumberVoListBean {
        private String name;
        private String phone;
        private String photoUrl;
        private String relationRemark;
        /**
         * Stored as text, not a number or enum, so a comparison must be against the string "1"
         * rather than the int 1.
         */
        private String sex;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRelationRemark() {
            return relationRemark;
        }

        public String getSex() {
            return sex;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setRelationRemark(String relationRemark) {
            this.relationRemark = relationRemark;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
