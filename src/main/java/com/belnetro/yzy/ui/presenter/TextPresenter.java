/*
 * Fetches and posts replies through the inherited model. fetchReplies hands the raw String reply
 * to showReplies without parsing, and submitReply hands its BaseResult to showReplyResult. Both
 * calls run on the IO scheduler, deliver on the Android main thread and keep their subscription in
 * the inherited disposables. On failure both log under tag and then call the shared showError, so
 * the error alone does not tell the view which request failed.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ReplyContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class TextPresenter extends ReplyContract.Presenter {

    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void fetchReplies(HashMap<String, Object> map) {
        disposables.add(model.requestReplies(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Cast to String: the model has to emit the replies as text for this to
                        // succeed.
                        handleReplies((String) o);
                    }

                    protected void handleReplies(String reply) {
                        view.showReplies(reply);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void submitReply(HashMap<String, Object> map) {
        disposables.add(model.postReply(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The BaseResult cast throws ClassCastException if postReply emits
                        // anything else.
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showReplyResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }
}
