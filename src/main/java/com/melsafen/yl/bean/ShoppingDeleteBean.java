/*
 * Carries a list of product SPU code strings; the getter returns the stored list reference itself.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class ShoppingDeleteBean {
    private List<String> spuCodeList;

    public List<String> getSpuCodeList() {
        return spuCodeList;
    }

    public void setSpuCodeList(List<String> spuCodeList) {
        this.spuCodeList = spuCodeList;
    }
}
