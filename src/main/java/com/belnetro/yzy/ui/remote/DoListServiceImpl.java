package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.contract.IDoContract;

import java.util.HashMap;

import g.g_2;

public class DoListServiceImpl implements IDoContract.Model {
    /**
     * Yields the same IDoEntity type as DoServiceImpl.requestTask, but it comes from
     * ApiService.getIDoList.
     */
    @Override
    public g_2<IDoEntity> requestIDo(HashMap<String, Object> map) {
        return ApiService.getInstance().getIDoList(map);
    }

    @Override
    public g_2<BaseResult> requestIDoStatus(HashMap<String, Object> map) {
        return ApiService.getInstance().followIdo(map);
    }

    /**
     * Submits through ApiService.submitIDo with the map as given. Only a BaseResult comes back.
     */
    @Override
    public g_2<BaseResult> submitIDoRequest(HashMap<String, Object> map) {
        return ApiService.getInstance().submitIDo(map);
    }
}
