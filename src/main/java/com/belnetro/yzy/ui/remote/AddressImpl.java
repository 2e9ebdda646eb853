package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.AddressEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.AddressContract;

import java.util.HashMap;

/**
 * Address model. The list comes back as AddressEntity from module_base, unlike the default-address
 * calls, which return AddressDefaultEntity.
 */
public class AddressImpl implements AddressContract.Model {
    @Override
    public rx.Observable<AddressEntity> requestAddress(HashMap<String, Object> params) {
        return ApiService.getInstance().getAddressList(params);
    }

    @Override
    public rx.Observable<BaseResult> requestSaveAddress(HashMap<String, Object> params) {
        // Saving gives only a BaseResult, so the caller must reload the list to see the change.
        // An address_id names the address to edit; without one a new address is added.
        return params.containsKey("address_id") ? ApiService.getInstance().editAddress(params) : ApiService.getInstance().addAddress(params);
    }

    @Override
    public rx.Observable<BaseResult> requestDeleteAddress(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteAddress(params);
    }
}
