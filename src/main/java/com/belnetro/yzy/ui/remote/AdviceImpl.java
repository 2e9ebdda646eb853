package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.AdviceBackMsgEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.AdviceContract;

import java.util.HashMap;

/**
 * Feedback message model. It forwards the map to getFeedbackList unchanged.
 */
public class AdviceImpl implements AdviceContract.Model {
    @Override
    public rx.Observable<AdviceBackMsgEntity> requestAdvice(HashMap<String, Object> params) {
        return ApiService.getInstance().getFeedbackList(params);
    }
}
