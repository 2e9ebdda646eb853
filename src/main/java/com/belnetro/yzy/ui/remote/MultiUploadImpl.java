/*
 * Uploads feedback files: requestFileUpload passes its multipart parts to uploadFeedback and
 * returns only a BaseResult Observable.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.FileUploadContract;

import java.util.List;

import okhttp3.MultipartBody;

public class MultiUploadImpl implements FileUploadContract.Model {
    @Override
    public rx.Observable<BaseResult> requestFileUpload(List<MultipartBody.Part> file) {
        return ApiService.getInstance().uploadFeedback(file);
    }
}
