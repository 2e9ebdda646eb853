/*
 * Loads messages and message classes, and sends a per-message request, each through the inherited
 * model. All three run on RxJava's IO scheduler, deliver to the view on the Android main thread,
 * and are registered in the inherited disposables collection. Failures are logged under tag before
 * being forwarded to showError, so the log and the screen carry the same message.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MessageClassEntity;
import com.belnetro.yzy.entity.MessageEntity;
import com.belnetro.yzy.ui.contract.MessageContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends MessageContract.Presenter {
    /**
     * Computed per instance from the runtime class, so a subclass would log under its own simple
     * name; it is the log tag in every _onError below.
     */
    public String tag = this.getClass().getSimpleName();

    @Override
    public void loadMessages(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchMessages(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast to MessageEntity assumes fetchMessages emits that type; a
                        // mismatch throws ClassCastException.
                        handleResult((MessageEntity) o);
                    }

                    protected void handleResult(MessageEntity o) {
                        view.showMessages(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        // Logging comes first, so the error is recorded even if showError throws.
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    @Override
    public void loadMessageClasses(HashMap<String, Object> queryMap) {
        disposables.add(model.fetchMessageClasses(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Same assumption for fetchMessageClasses: anything other than a
                        // MessageClassEntity throws ClassCastException here.
                        handleResult((MessageClassEntity) o);
                    }

                    protected void handleResult(MessageClassEntity o) {
                        view.showMessageClasses(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Issues requestMarkRead rather than a fetch, and echoes caseNum and page back through
     * showMessageResult so the view can match the BaseResult to the item and page that triggered
     * it; neither value is added to queryMap.
     */
    @Override
    public void loadMessagePage(HashMap<String, Object> queryMap, final int caseNum, final int page) {
        disposables.add(model.requestMarkRead(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showMessageResult(o, caseNum, page);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

}
