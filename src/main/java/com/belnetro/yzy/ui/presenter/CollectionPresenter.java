/*
 * Drives a collection screen. Each public method starts one request, runs it on RxJava's IO
 * scheduler, and hands the result to the view on the Android main thread. The list fetch and the
 * removal go through the inherited model, while loadCollections calls SignInRetrofitHttp's API
 * directly. Every subscription is added to the inherited disposables collection. Every failure
 * reaches the view through showError with its error string.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.entity.CollectionIntegralListEntity;
import com.example.module_base.entity.CollectionListEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.CollectionContract;
import com.example.module_base.rx.BaseObserver;
import com.example.module_signin.net.SignInRetrofitHttp;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on the contract's Presenter for the model, view, disposables and getContext members used
 * throughout.
 */
public class CollectionPresenter extends CollectionContract.Presenter {


    /**
     * page is final so the anonymous observer can capture it and pass it back with the list, which
     * lets the view place the response on the page it asked for; queryMap is sent as the caller
     * built it.
     */
    @Override
    public void loadMoreCollections(HashMap<String, Object> queryMap, final int page) {
        disposables.add(model.fetchCollections(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchCollections emits a CollectionListEntity; any
                        // other type throws ClassCastException inside _onNext.
                        handleResult((CollectionListEntity) o);
                    }

                    protected void handleResult(CollectionListEntity o) {
                        view.showCollectionList(o, page);
                    }

                    @Override
                    protected void _onError(String o) {
                        view.showError(o);
                    }
                }));
    }

    @Override
    public void removeCollection(HashMap<String, Object> queryMap) {
        disposables.add(model.requestRemoveCollection(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showResult(o);
                    }

                    @Override
                    protected void _onError(String o) {
                        view.showError(o);
                    }
                }));
    }

    /**
     * Bypasses the model and uses the one-argument BaseObserver constructor, unlike the two
     * methods above, which pass false.
     */
    @Override
    public void loadCollections(HashMap<String, Object> queryMap) {
        disposables.add(SignInRetrofitHttp.INSTANCE.getApi().getCollectionIntegralList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext()) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((CollectionIntegralListEntity) o);
                    }

                    protected void handleResult(CollectionIntegralListEntity o) throws JSONException {
                        // The page argument is fixed at 0 here, so this response always reaches
                        // the view as page 0 whatever queryMap asked for.
                        view.showCollectionIntegralList(o, 0);
                    }

                    @Override
                    protected void _onError(String o) {
                        view.showError(o);
                    }
                }));
    }
}
