/*
 * Holds a list of service entries, each with an image, introduction text, phone number and name,
 * as plain fields whose getters return exactly what the setters stored, with no checking or
 * conversion.
 */
package com.melsafen.yl.bean;

import java.util.List;

/**
 * The safety services offered on the Safe tab (shopInfo/securityGoodsList), each with the phone
 * number to call. "produtName" is the name the server sends.
 */
public class GoodsListEntity {
    /**
     * Null until set; the getter returns this same list object, not a copy, so changes made
     * through it show here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One service entry; every field is a String and stays null when never set.
     */
    public static class ListBean {
        private String image;
        private String introduce;
        private String phone;
        private String produtName;

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPhone() {
            return phone;
        }

        public String getProdutName() {
            return produtName;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProdutName(String produtName) {
            this.produtName = produtName;
        }
    }
}
