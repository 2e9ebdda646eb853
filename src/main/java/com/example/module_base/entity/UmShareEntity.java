package com.example.module_base.entity;

/**
 * What a share shows: image, title and link. url is a format pattern filled with shopcommon_id
 * (and shop_type) unless type is 1, which shares url as it is.
 */
public class UmShareEntity {

    private String iamge;
    private String title;
    private String shopcommon_id;
    private String url;
    private int type;
    private String shop_type;

    public UmShareEntity(String iamge, String title, String shopcommon_id, String url, int type, String shop_type) {
        this.iamge = iamge;
        this.title = title;
        this.shopcommon_id = shopcommon_id;
        this.url = url;
        this.type = type;
        this.shop_type = shop_type;
    }

    public String getIamge() {
        return iamge;
    }

    public String getTitle() {
        return title;
    }

    public String getShopcommon_id() {
        return shopcommon_id;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getShop_type() {
        return shop_type;
    }
}
