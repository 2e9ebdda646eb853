/*
 * Uploads a list of multipart file parts, and the resulting BaseResult goes to View2's
 * showFileUploadResult.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.List;

import rx.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

public interface FileUploadContract {

    interface View2 extends BaseView {
        void showFileUploadResult(BaseResult baseResult);
        /**
         * Declared here next to the upload callback, so a view implementing this contract must
         * provide it alongside whatever BaseView requires.
         */
        void hideLoading();
    }

    interface Model extends BaseModel {
        Observable<BaseResult> requestFileUpload(@Part List<MultipartBody.Part> files);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * Takes OkHttp MultipartBody parts that are already built, not files or paths.
         */
        public abstract void uploadFile(@Part List<MultipartBody.Part> files);
    }
}
