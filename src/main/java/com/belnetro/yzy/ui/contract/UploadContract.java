/*
 * Declares a file-upload MVP contract: uploadFiles and requestUploadFiles both take a list of
 * OkHttp MultipartBody.Part, each one section of a multipart body. The Model returns an Observable
 * of BaseResult, the type that showResult receives.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Part;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface UploadContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<BaseResult> requestUploadFiles(@Part List<MultipartBody.Part> files); // 上传文件
    }

    /**
     * 回传数据
     */
    interface View extends BaseView{
        void showResult(BaseResult baseResult);
    }
    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void uploadFiles(@Part List<MultipartBody.Part> files); // 上传文件
    }

}
