/*
 * Uploads multipart parts through two parallel paths, each with its own Model request, presenter
 * method and view callback.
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

public interface PartUploadContract {

    interface View2 extends BaseView {
        void showUploadResult(BaseResult baseResult);
        /**
         * Has the same parameter type as showUploadResult, so only the callback chosen tells the
         * view which upload path finished.
         */
        void showUploadAgainResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        Observable<BaseResult> requestUploadParts(@Part List<MultipartBody.Part> parts);
        /**
         * Has the same signature as requestUploadParts; the two differ only in name, so which one
         * is called decides which callback follows.
         */
        Observable<BaseResult> requestUploadPartsAgain(@Part List<MultipartBody.Part> parts);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void uploadParts(@Part List<MultipartBody.Part> parts);
        public abstract void uploadPartsAgain(@Part List<MultipartBody.Part> parts);
    }
}
