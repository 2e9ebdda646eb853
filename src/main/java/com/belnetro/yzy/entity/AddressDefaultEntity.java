package com.belnetro.yzy.entity;

/**
 * The user's default address (FHADMINM/appAddress/defaultAddress): the same reply as module_base's
 * AddressDefaultEntity.
 */
public class AddressDefaultEntity extends com.example.module_base.entity.AddressDefaultEntity {
}
