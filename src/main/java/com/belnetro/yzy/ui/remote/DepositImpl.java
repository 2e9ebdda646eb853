/*
 * Feeds the deposit screen by forwarding each parameter map unchanged to one ApiService call. The
 * deposit and the deposit info both emit DepositEntity but come from different calls,
 * getProductDetail and getDepositDetail. The comment and buy ranking comes from
 * getCommentAndBuyRecord, and following returns only BaseResult. No state is kept between calls.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.DepositContract;

import java.util.HashMap;

public class DepositImpl implements DepositContract.DepositModel {
    @Override
    public rx.Observable<DepositEntity> fetchDeposit(HashMap<String, Object> params) {
        return ApiService.getInstance().getProductDetail(params);
    }

    @Override
    public rx.Observable<DepositEntity> fetchDepositInfo(HashMap<String, Object> params) {
        // getDepositDetail is also used by ProductClassImpl.fetchDeposit, so both rely on the same
        // parameters.
        return ApiService.getInstance().getDepositDetail(params);
    }

    @Override
    public rx.Observable<BaseResult> requestFollow(HashMap<String, Object> params) {
        return ApiService.getInstance().attentionThirdAuth(params);
    }

    @Override
    public rx.Observable<NewPingLunPaiHangBang> fetchCommentRanking(HashMap<String, Object> params) {
        return ApiService.getInstance().getCommentAndBuyRecord(params);
    }
}
