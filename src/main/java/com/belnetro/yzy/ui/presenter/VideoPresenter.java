/*
 * Handles five video-screen requests, and all of their subscriptions are kept in disposables.
 * fetchVideoById goes to ApiService.getExclusiveVideoDetail and delivers only results with code
 * "01" or "1"; the other four go through the model and pass their responses on with no code check.
 * The method names do not match the model calls: fetchVideoPage uses requestVideoDetail,
 * fetchVideoShopPage uses requestVideoShop, fetchVideoDetail uses requestDebut and fetchVideoShop
 * uses requestDebutList. All of them run on the Rx io scheduler and report on the Android main
 * thread, and every _onError message goes to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.entity.VideoDetailEntity;
import com.belnetro.yzy.entity.VideoShopEntity;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.VideoDetailContract;

import java.util.HashMap;

import org.json.JSONException;

public class VideoPresenter extends VideoDetailContract.Presenter {

    /**
     * Sends only the exclusiveId key. This request goes straight to ApiService rather than through
     * the model, and it is added to disposables. It also passes true to BaseObserver, where the
     * other fetches in this class pass false.
     */
    @Override
    public void fetchVideoById(String id) {
        HashMap<String, Object> params = new HashMap<>();
        // A fresh map holds only the id, and HashMap accepts a null id, which is stored as given.
        params.put("exclusiveId", id);

        disposables.add(ApiService.getInstance().getExclusiveVideoDetail(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The response is cast to VideoDetailsEntity from the entity.video
                        // package, which is a different class from the VideoDetailEntity used by
                        // fetchVideoPage.
                        handleDetail((VideoDetailsEntity) o);
                    }

                    protected void handleDetail(VideoDetailsEntity videoDetailsEntity) throws JSONException {
                        // "01" and "1" both mean success
                        if (!"01".equals(videoDetailsEntity.getResultCode()) && !"1".equals(videoDetailsEntity.getResultCode())) {
                            // Any other code, null included, shows the server msg, and
                            // showVideoDetails is not called.
                            view.showError(videoDetailsEntity.getMsg());
                        } else {
                            view.showVideoDetails(videoDetailsEntity);
                        }
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                }));
    }

    @Override
    public void fetchVideoPage(HashMap<String,Object> map, final int page) {
        // The caller's map goes to requestVideoDetail unchanged. page comes back with the result
        // to showVideoDetail, in the singular, unlike showVideoDetails used by fetchVideoById.
        disposables.add(
                model.requestVideoDetail(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(),false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleDetail((VideoDetailEntity) o);
                            }

                            protected void handleDetail(VideoDetailEntity
                                                                videoDetailEntity) {
                                view.showVideoDetail(videoDetailEntity,page);
                            }

                            @Override
                            protected void _onError(String s) {
                                view.showError(s);
                            }
                        }));
    }

    @Override
    public void fetchVideoShopPage(HashMap<String,Object> map, final int page) {
        // Works the same way as fetchVideoPage: the map goes to requestVideoShop unchanged, and
        // page is echoed to showVideoShop with the VideoShopEntity.
        disposables.add(
                model.requestVideoShop(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(),false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleShop((VideoShopEntity) o);
                            }

                            protected void handleShop(VideoShopEntity
                                                              videoShopEntity) {
                                view.showVideoShop(videoShopEntity,page);
                            }

                            @Override
                            protected void _onError(String s) {
                                view.showError(s);
                            }
                        }));
    }

    /**
     * Issues requestDebut and reports to showDebut; errors go to showError.
     */
    @Override
    public void fetchVideoDetail(HashMap<String, Object> params) {
        disposables.add(model.requestDebut(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes requestDebut emits a QueryDebutEntity; any other type
                        // throws ClassCastException.
                        handleDebut((QueryDebutEntity) o);
                    }

                    protected void handleDebut(QueryDebutEntity queryDebutEntity) {
                        view.showDebut(queryDebutEntity);
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                }));
    }

    /**
     * Issues requestDebutList and reports to showDebutAgain. The response is cast to
     * QueryDebutEntity, the same type fetchVideoDetail expects.
     */
    @Override
    public void fetchVideoShop(HashMap<String, Object> map) {
        disposables.add(model.requestDebutList(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // This method and fetchVideoDetail both deliver a QueryDebutEntity, so the
                        // view tells them apart only by which callback fires, showDebut or
                        // showDebutAgain.
                        handleDebutList((QueryDebutEntity) o);
                    }

                    protected void handleDebutList(QueryDebutEntity queryDebutEntity) {
                        view.showDebutAgain(queryDebutEntity);
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                }));
    }

}
