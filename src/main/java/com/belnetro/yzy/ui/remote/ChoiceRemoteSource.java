/*
 * Supplies the interest-choice presenter with two streams. The list is loaded through
 * getInterestList and picks are saved through saveInterest, each passing the caller's map to
 * ApiService.getInstance() unchanged.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.InsterstChoiceEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.InterestChoiceContract;

import java.util.HashMap;

public class ChoiceRemoteSource implements InterestChoiceContract.Model {
    @Override
    public rx.Observable<InsterstChoiceEntity> fetchChoices(HashMap<String, Object> param) {
        return ApiService.getInstance().getInterestList(param);
    }

    @Override
    public rx.Observable<BaseResult> requestSubmitChoices(HashMap<String, Object> param) {
        return ApiService.getInstance().saveInterest(param);
    }
}
