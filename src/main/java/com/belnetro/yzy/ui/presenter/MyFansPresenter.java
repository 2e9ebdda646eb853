/*
 * Fetches a MyFansEntity through the model off the main thread and hands it to showMyFans together
 * with the caller's caseNum; errors go straight to showError without logging.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.MyFansEntity;
import com.belnetro.yzy.ui.contract.MyFansContract;
import com.example.module_base.rx.BaseObserver;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFansPresenter extends MyFansContract.Presenter {

    /**
     * caseNum is final so the anonymous observer can capture it; it goes back to the view
     * unchanged, and this method does not add it to queryMap.
     */
    @Override
    public void loadMyFans(HashMap<String, Object> queryMap, final int caseNum) {
        disposables.add(model.fetchMyFans(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((MyFansEntity) o);
                    }

                    protected void handleResult(MyFansEntity o) {
                        view.showMyFans(o, caseNum);
                    }

                    @Override
                    protected void _onError(String o) {
                        view.showError(o);
                    }
                }));
    }

}
