/*
 * Posts comment parts through ApiService's shared instance and turns the CommentTopicEntity reply
 * into a BaseResult for the view. Unlike the other presenters here, it calls the API directly
 * instead of the inherited model. Neither subscription is added to disposables. Both methods call
 * the same uploadUserComment endpoint. They differ in whether the entity's score is copied and in
 * how a failed conversion is reported.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentTopicEntity;
import com.belnetro.yzy.ui.contract.UploadContract;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

public class CommentTopicPresenter extends UploadContract.Presenter {

    /**
     * Simple name of the runtime class, set when the instance is created.
     */
    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void uploadFiles(List<MultipartBody.Part> list) {
        // Passes true as BaseObserver's second argument, where submitTopicScore passes false.
        ApiService.getInstance().uploadUserComment(list)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleTopic((CommentTopicEntity) o);
                    }

            protected void handleTopic(CommentTopicEntity entity) throws JSONException {
                // Any exception during conversion, such as a result code that Integer.parseInt
                // rejects, is turned into a fixed message for showError. It does not propagate out
                // of the observer.
                try {
                    BaseResult result = new BaseResult();
                    // The result code arrives as a string: "200" becomes 200, while null or "abc"
                    // throws NumberFormatException and lands in the catch below.
                    result.setResultCode(Integer.parseInt(entity.getResultCode()));
                    result.setMsg(entity.getMsg());
                    view.showResult(result);
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }
                });
    }

    /**
     * Not one of the overridden contract methods. It uses the same endpoint as uploadFiles but
     * also copies the score from getDatas() into the result.
     */
    public void submitTopicScore(List<MultipartBody.Part> list) {
        ApiService.getInstance().uploadUserComment(list)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleTopic((CommentTopicEntity) o);
                    }

                    // There is no catch here. A non-numeric result code or a null getDatas()
                    // throws out of _onNext, and showResult is not called.
                    protected void handleTopic(CommentTopicEntity entity) throws JSONException {
                        BaseResult result = new BaseResult();
                        result.setMsg(entity.getMsg());
                        result.setResultCode(Integer.parseInt(entity.getResultCode()));
                        // Reads the score from the nested data object, so the reply has to carry
                        // that object for showResult to be reached.
                        result.setScore(entity.getDatas().getScore());
                        view.showResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(message);
                    }
                });
    }
}
