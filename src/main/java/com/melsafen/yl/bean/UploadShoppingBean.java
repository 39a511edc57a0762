/*
 * Pairs a product SPU code with a quantity for one cart entry. The only constructor takes both
 * values, so there is no no-argument constructor, though the setters can change either value
 * afterwards.
 */
package com.melsafen.yl.bean;

public class UploadShoppingBean {
    /**
     * Primitive int, so zero or negative quantities are accepted unchecked.
     */
    private int productNumber;
    private String productSpuCode;

    public UploadShoppingBean(int productNumber, String productSpuCode) {
        this.productNumber = productNumber;
        this.productSpuCode = productSpuCode;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public String getProductSpuCode() {
        return productSpuCode;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductSpuCode(String productSpuCode) {
        this.productSpuCode = productSpuCode;
    }
}
