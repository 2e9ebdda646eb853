/*
 * Requests the hot-search data from the model on the RxJava io scheduler and hands the resulting
 * SearchHotEntity to view.showHotSearch on the Android main thread. Any error is logged and shown.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.SearchHotEntity;
import com.belnetro.yzy.ui.contract.SearchHotContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class SearchPresenter extends SearchHotContract.SearchHotPresenter {
    /**
     * The runtime class's simple name, used only as the log tag in the error handler below.
     */
    public String tag = getClass().getSimpleName();
    @Override
    public void loadHotSearch(HashMap<String, Object> map) {
        disposables.add(
                model.fetchHotSearch(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                // An emission that is not a SearchHotEntity makes this cast throw
                                // ClassCastException.
                                showSearchHot((SearchHotEntity) o);
                            }


                            @Override
                            protected void _onError(String errorMessage) {
                                // The error is logged first and then passed to showError
                                // unchanged.
                                LogUtils.logError(tag, errorMessage);
                                view.showError(errorMessage);
                            }

                            protected void showSearchHot(SearchHotEntity response) {
                                view.showHotSearch(response);
                            }
                        })
        );
    }

}
