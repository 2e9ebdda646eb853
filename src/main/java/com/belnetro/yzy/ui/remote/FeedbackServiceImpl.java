package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ActionContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Sends the caller's map to ApiService.saveAdditionByOrderNum and returns the result unchanged.
 */
public class FeedbackServiceImpl implements ActionContract.Model {

    @Override
    public Observable<BaseResult> requestAction(HashMap<String, Object> params) {
        return ApiService.getInstance().saveAdditionByOrderNum(params);
    }

}
