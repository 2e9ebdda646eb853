/*
 * Uploads files: requestUploadFiles passes its multipart parts to uploadHeadImage and returns the
 * response as a raw String that the caller must parse.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.UploadStringContract;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Part;

public class FileUploadImpl implements UploadStringContract.Model {
    @Override
    public rx.Observable<String> requestUploadFiles(@Part List<MultipartBody.Part> file) {
        return ApiService.getInstance().uploadHeadImage(file);
    }
}
