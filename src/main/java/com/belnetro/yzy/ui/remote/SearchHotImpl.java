package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.SearchHotEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.SearchHotContract;

import java.util.HashMap;

/**
 * Hot search model. The map is forwarded unchanged to getHotSearchList.
 */
public class SearchHotImpl implements SearchHotContract.SearchHotModel {
    @Override
    public rx.Observable<SearchHotEntity> fetchHotSearch(HashMap<String, Object> params) {
        return ApiService.getInstance().getHotSearchList(params);
    }
}
