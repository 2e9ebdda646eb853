/*
 * Requests comment lists, comment types, image uploads and comment ratings as RxJava calls that
 * run on the io scheduler and deliver results on the Android main thread. Each subscription is
 * added to the inherited disposables collection. A BaseObserver subclass sends each success to one
 * view method and each error message to view.showError. Three of the four requests go through the
 * inherited model, and their errors are also logged under tag. Rating also passes the caller's
 * position and type back to the view, and it raises a toast when points were earned.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentTypeEntity;
import com.belnetro.yzy.ui.contract.CommentContract3;
import com.obbedex.common.utils.LogUtils;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CommentPresenter2 extends CommentContract3.CommentPresenter{
    /**
     * Log tag set to the runtime class's simple name. Only the three model-backed error paths use
     * it.
     */
    public String tag=getClass().getSimpleName();
    @Override
    public void loadComments(HashMap<String, Object> map) {
        // This call goes straight to ApiService, unlike the other calls in this class. It is
        // added to disposables.
        disposables.add(ApiService.getInstance().getUserCommentList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentListEntity>(getContext(),false) {

                    @Override
                    protected void _onNext(CommentListEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(CommentListEntity commentListEntity) throws JSONException {
                        view.showComments(commentListEntity);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors here go to the view without being logged, unlike the other three
                        // methods.
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadCommentTypes(HashMap<String, Object> map) {
        // Comment types come from the model rather than ApiService, and the entity reaches
        // showCommentTypes as returned, on the main thread.
        disposables.add(model.fetchCommentTypes(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentTypeEntity>(getContext(),false) {

                    @Override
                    protected void _onNext(CommentTypeEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(CommentTypeEntity commentTypeEntity) {
                        view.showCommentTypes(commentTypeEntity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag,message);
                        view.showError(message);
                    }

                }));
    }

    @Override
    public void uploadImages(List<okhttp3.MultipartBody.Part> imgs) {
        // The image parts are handed to model.fetchUploadResult as given. One BaseResult comes
        // back to showResult.
        disposables.add(model.fetchUploadResult(imgs)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(),false) {

                    @Override
                    protected void _onNext(BaseResult o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResult baseResult) {
                        view.showResult(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag,message);
                        view.showError(message);
                    }

                }));
    }

    @Override
    public void rateComment(HashMap<String, Object> map, int pos, int type) {
        // The anonymous observer captures pos and type and returns them to showRateResult with the
        // response, so each response carries the values its own call was given, even when several
        // ratings overlap.
        disposables.add(model.fetchRateResult(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(),false) {

                    @Override
                    protected void _onNext(BaseResult o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResult baseResult) {
                       // The view gets the result before any toast is shown, and it gets it
                       // whatever the score.
                       view.showRateResult(baseResult,pos,type);
                        // The toast appears only for a positive score; zero or a negative score
                        // adds nothing. Example: msg "ok" with score 5 gives the text "ok 获得5积分".
                        if(baseResult.getScore()>0){
                            ToastUtils.showToast(baseResult.getMsg()+" 获得"+baseResult.getScore()+"积分",  1000);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag,message);
                        view.showError(message);
                    }

                }));
    }

}
