/*
 * Uploads multipart parts for PartUploadContract. Unlike the map-based models, it takes a list of
 * MultipartBody.Part that the caller has already built, and passes it through unchanged.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.PartUploadContract;

import java.util.List;

import rx.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

public class ImageUploadServiceImpl implements PartUploadContract.Model {
    @Override
    public Observable<BaseResult> requestUploadParts(List<MultipartBody.Part> parts) {
        return ApiService.getInstance().saveIdCard(parts);
    }

    /**
     * A second upload path: the same kind of part list goes to ApiService.editIdCard instead of
     * saveIdCard.
     */
    @Override
    public Observable<BaseResult> requestUploadPartsAgain(@Part List<MultipartBody.Part> param) {
        return ApiService.getInstance().editIdCard(param);
    }
}
