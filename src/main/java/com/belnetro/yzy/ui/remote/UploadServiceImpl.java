/*
 * Uploads a list of MultipartBody.Part that the caller has already built, through
 * ApiService.uploadComment. No map and no state are involved.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.UploadContract;

import java.util.List;

import rx.Observable;
import okhttp3.MultipartBody;

public class UploadServiceImpl implements UploadContract.Model {

    @Override
    public Observable<BaseResult> requestUploadFiles(List<MultipartBody.Part> parts) {
        return ApiService.getInstance().uploadComment(parts);
    }

}
