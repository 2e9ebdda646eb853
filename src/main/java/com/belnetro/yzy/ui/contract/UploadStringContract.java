/*
 * Uploads multipart file parts and hands View2 the plain String result; no BaseResult or entity
 * parsing is involved.
 */
package com.belnetro.yzy.ui.contract;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.List;

import rx.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

public interface UploadStringContract {

    interface View2 extends BaseView {
        void showUploadUrl(String result);
    }

    interface Model extends BaseModel {
        /**
         * Emits a String, the type showUploadUrl takes, so the upload response is passed on
         * without any entity wrapper.
         */
        Observable<String> requestUploadFiles(@Part List<MultipartBody.Part> files);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void uploadFiles(@Part List<MultipartBody.Part> files);
    }
}
