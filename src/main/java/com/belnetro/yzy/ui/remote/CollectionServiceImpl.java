/*
 * Serves the collection model of CollectionContract: one method fetches the list and one sends a
 * removal request. Each passes the caller's map to ApiService without changes and keeps no state.
 */
package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.CollectionListEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.CollectionContract;

import java.util.HashMap;

import rx.Observable;

public class CollectionServiceImpl implements CollectionContract.Model {

    @Override
    public Observable<CollectionListEntity> fetchCollections(HashMap<String, Object> params) {
        return ApiService.getInstance().getCollectionList(params);
    }

    /**
     * Only a BaseResult comes back, not the updated list; refresh with fetchCollections.
     */
    @Override
    public Observable<BaseResult> requestRemoveCollection(HashMap<String, Object> params) {
        return ApiService.getInstance().saveCollection(params);
    }

}
