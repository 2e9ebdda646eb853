/*
 * Loads product categories: fetchClassList passes its map unchanged to
 * ApiService.getProductCategories and returns that Observable, keeping no state of its own.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.ClassEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.ClassListContract;

import java.util.HashMap;

public class ClassListImpl implements ClassListContract.ClassListModel {
    @Override
    public rx.Observable<ClassEntity> fetchClassList(HashMap<String, Object> params) {
        return ApiService.getInstance().getProductCategories(params);
    }
}
