package com.belnetro.yzy.entity;

/**
 * What a share shows; the same as module_base's UmShareEntity, which the share dialogs take.
 */
public class UmShareEntity extends com.example.module_base.entity.UmShareEntity {
    public UmShareEntity(String iamge, String title, String shopcommon_id, String url, int type, String shop_type) {
        super(iamge, title, shopcommon_id, url, type, shop_type);
    }
}
