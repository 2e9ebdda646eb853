/*
 * Submits advice: the caller's map goes to model.requestAdvice on the io scheduler, and on the
 * main thread the reply, cast to AdviceBackMsgEntity, reaches view.showAdviceBack. The
 * subscription is kept in disposables.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.AdviceBackMsgEntity;
import com.belnetro.yzy.ui.contract.AdviceContract;

import java.util.HashMap;

import org.json.JSONException;

/**
 * function ：提交意见Presenter
 */
public class AdvicePresenter extends AdviceContract.Presenter {

    /**
     * The unchecked warning comes from subscribing a raw BaseObserver, which is also why _onNext
     * takes Object and casts.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void submitAdvice(HashMap<String, Object> map) {
        disposables.add(model.requestAdvice(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        onSuccess((AdviceBackMsgEntity) t);
                    }

                    protected void onSuccess(AdviceBackMsgEntity adviceBackMsgEntity) {
                        view.showAdviceBack(adviceBackMsgEntity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Unlike most presenters here, a failure is shown to the view but not
                        // logged.
                        view.showError(msg);
                    }
                }));
    }

}
