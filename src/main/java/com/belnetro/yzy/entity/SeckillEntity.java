/*
 * A plain holder of iamge, title, price and context strings; it is not derived from any reply base
 * class, so it carries no result code.
 */
package com.belnetro.yzy.entity;

/**
 * One flash-sale row.
 */
public class SeckillEntity {

    private String iamge;
    private String title;
    /**
     * price is text with no format check, so any arithmetic on it needs a parse.
     */
    private String price;
    private String context;

    public String getIamge() {
        return iamge;
    }

    public void setIamge(String iamge) {
        this.iamge = iamge;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
