/*
 * Declares an MVP contract for three submissions: feedback, appeal and review. Each has its own
 * presenter method and its own Model request, which takes an options map and returns an Observable
 * of BaseResult. All three outcomes share the single showResult, so the callback does not tell
 * them apart. showError takes the module_base BaseResponse instead.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.example.module_base.base.BaseResponse;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface CommitContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<BaseResult> requestFeedback(HashMap<String,Object> options);   // 意见反馈
        Observable<BaseResult> requestAppeal(HashMap<String,Object> options);    // 申诉投稿
        Observable<BaseResult> requestReview(HashMap<String,Object> options);    // 问题评审
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showError(BaseResponse baseResponse);

        void showResult(BaseResult baseResult);
    }

    abstract class Presenter extends BasePresenter<CommitContract.View, CommitContract.Model > {
        public abstract void submitFeedback(HashMap<String, Object> options);   // 意见反馈

        public abstract void submitAppeal(HashMap<String, Object> options);  // 申诉投稿

        public abstract void submitReview(HashMap<String, Object> options);  // 问题评审

    }

}
