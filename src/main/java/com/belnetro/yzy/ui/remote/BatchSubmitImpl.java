package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.UploadContract2;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Batch upload model. Parts are forwarded to applyForAuth in list order.
 */
public class BatchSubmitImpl implements UploadContract2.UploadModel {
    @Override
    public rx.Observable<BaseResult> fetchUploadStatus(List<MultipartBody.Part> params) {
        return ApiService.getInstance().applyForAuth(params);
    }
}
