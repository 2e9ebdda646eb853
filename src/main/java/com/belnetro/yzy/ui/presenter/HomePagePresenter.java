/*
 * Loads the home screen's data through five independent requests to the inherited model: banners,
 * commodities, hot keywords, new recommendations and the first-page list. Each request runs on the
 * IO scheduler, returns on the Android main thread and stores its subscription in the inherited
 * disposables. No method depends on another, so they can be called in any order and may answer in
 * any order. Each success goes to its own view callback. Every failure is logged under tag, and
 * all methods except loadCommodities also pass the message to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.entity.NewRecommendEntity;
import com.belnetro.yzy.ui.contract.HomeContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class HomePagePresenter extends HomeContract.Presenter {

    /**
     * Log tag from the runtime class name, written to by every error path in this class.
     */
    public String tag = getClass().getSimpleName();  //TAG

    @Override
    public void loadBannerPage(HashMap<String, Object> map, int page) {
        disposables.add(model.fetchBanners(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes the model emits a BannerEntity.
                        handleBanner((BannerEntity) o);
                    }

                    protected void handleBanner(BannerEntity entity) {
                        view.showBannerItem(entity, page);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadCommodities(HashMap<String, Object> map) {
        disposables.add(model.fetchCommodities(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleCommodity((CommodityEntity) o);
                    }

                    protected void handleCommodity(CommodityEntity entity) {
                        view.showCommodity(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        // This error path only logs, so the view gets no callback when loading
                        // commodities fails.
                        LogUtils.logError(tag, message);
                    }
                }));
    }

    @Override
    public void loadHotKeywords(HashMap<String, Object> map) {
        disposables.add(model.fetchHotKeywords(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Hot keywords arrive as a raw String and reach the view unparsed.
                        handleKeywords((String) o);
                    }

                    protected void handleKeywords(String entity) {
                        view.showHotKeywords(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadNewRecommend(HashMap<String, Object> map) {
        disposables.add(model.fetchNewRecommend(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Same flow as the other loads, with the reply cast to NewRecommendEntity.
                        handleNewRecommend((NewRecommendEntity) o);
                    }

                    protected void handleNewRecommend(NewRecommendEntity entity) {
                        view.showNewRecommend(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadFirstPage(HashMap<String, Object> map) {
        disposables.add(model.fetchFirstPageList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The whole first-page list is delivered to the view as one
                        // FirstPageListEntity.
                        handleFirstPage((FirstPageListEntity) o);
                    }

                    protected void handleFirstPage(FirstPageListEntity entity) {
                        view.showFirstPageList(entity);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag, message);
                        view.showError(message);
                    }
                }));
    }
}
