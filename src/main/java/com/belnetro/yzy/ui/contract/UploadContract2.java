/*
 * Uploads a list of multipart parts in one request. The model emits the BaseResult, and the view
 * receives it through showUploadResult.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.List;

import rx.Observable;
import okhttp3.MultipartBody;

public interface UploadContract2 {
    interface UploadView extends BaseView {
        void showUploadResult(BaseResult result);
    }

    interface UploadModel extends BaseModel {
        /**
         * Takes the parts directly instead of a parameter map, the same way uploadFiles on the
         * presenter does.
         */
        Observable<BaseResult> fetchUploadStatus(List<MultipartBody.Part> parts);
    }

    abstract class UploadPresenter extends BasePresenter<UploadView, UploadModel> {
        public abstract void uploadFiles(List<MultipartBody.Part> parts);
    }
}
