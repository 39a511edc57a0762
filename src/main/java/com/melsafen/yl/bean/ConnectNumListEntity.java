/*
 * Wraps a list of bound-contact entries, each with bind, relation, source and urgent fields plus a
 * text form of the bind flag. The wrapper and its entries are Serializable, so the whole list can
 * travel in an Intent extra or Bundle and be rebuilt on the other side. That works only while the
 * List passed to setListVos is itself serializable, as ArrayList is.
 */
package com.melsafen.yl.bean;

import java.io.Serializable;
import java.util.List;

public class ConnectNumListEntity implements Serializable {

    /**
     * Null until set; callers that iterate it need a null check first.
     */
    private List<ListVosBean> listVos;

    public List<ListVosBean> getListVos() {
        return listVos;
    }

    public void setListVos(List<ListVosBean> listVos) {
        this.listVos = listVos;
    }

    /**
     * Static nested class, so entries serialize without dragging along a reference to an enclosing
     * wrapper.
     */
    public static class ListVosBean implements Serializable {

        private int bindFlag;
        /**
         * Text stored next to bindFlag; nothing here keeps the two consistent.
         */
        private String bindFlagStr;
        private String bindName;
        private String bindPhone;
        private String bindUserCode;
        private int id;
        private String profilePhoto;
        private int relation;
        private String relationRemark;
        private int source;
        /**
         * Like the other int fields, this defaults to 0 for an entry where it was never set.
         */
        private int urgentFlag;
        private String userCode;


        public int getBindFlag() {
            return bindFlag;
        }

        public String getBindFlagStr() {
            return bindFlagStr;
        }

        public String getBindName() {
            return bindName;
        }

        public String getBindPhone() {
            return bindPhone;
        }

        public String getBindUserCode() {
            return bindUserCode;
        }

        public int getId() {
            return id;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public int getRelation() {
            return relation;
        }

        public String getRelationRemark() {
            return relationRemark;
        }

        public int getSource() {
            return source;
        }

        public int getUrgentFlag() {
            return urgentFlag;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setBindFlag(int bindFlag) {
            this.bindFlag = bindFlag;
        }

        public void setBindFlagStr(String bindFlagStr) {
            this.bindFlagStr = bindFlagStr;
        }

        public void setBindName(String bindName) {
            this.bindName = bindName;
        }

        public void setBindPhone(String bindPhone) {
            this.bindPhone = bindPhone;
        }

        public void setBindUserCode(String bindUserCode) {
            this.bindUserCode = bindUserCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public void setRelationRemark(String relationRemark) {
            this.relationRemark = relationRemark;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUrgentFlag(int urgentFlag) {
            this.urgentFlag = urgentFlag;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }
}
