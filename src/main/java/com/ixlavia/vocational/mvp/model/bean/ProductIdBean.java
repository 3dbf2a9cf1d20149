package com.ixlavia.vocational.mvp.model.bean;

/**
 * The product a web page asks to open.
 */
public class ProductIdBean {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
