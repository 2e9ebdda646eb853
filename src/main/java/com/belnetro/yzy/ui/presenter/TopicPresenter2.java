/*
 * Loads two topic lists, each returned with the caller's page value. fetchTopics casts its
 * response to ReMenTopicEntity and reports to showHotTopics, while loadTopicHot casts to
 * TopicHotEntity and reports to showTopicHot. Both send the caller's map unchanged, run on the Rx
 * io scheduler, observe on the Android main thread and keep their subscriptions in disposables.
 * Neither checks a result code, and _onError messages go to showError without logging.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicHotEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.TopicContract;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Two topic requests. fetchTopics goes through the model and disposables, while loadTopicHot goes
 * straight to ApiService.
 */
public class TopicPresenter2 extends TopicContract.Presenter {
    @Override
    public void fetchTopics(HashMap<String, Object> params, final int page) {
        disposables.add(
                model.requestTopics(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(),false) {
                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                handleTopics((ReMenTopicEntity) o);
                            }

                            protected void handleTopics(ReMenTopicEntity topic) {
                                // showHotTopics takes the ReMenTopicEntity from fetchTopics, while
                                // the TopicHotEntity from loadTopicHot goes to showTopicHot, so
                                // the two similar callback names must not be swapped.
                                view.showHotTopics(topic,page);
                            }

                            @Override
                            protected void _onError(String s) {
                                view.showError(s);
                            }
                        })
        );
    }
    /**
     * The request started here is added to disposables, like fetchTopics. page is returned
     * with the result to showTopicHot.
     */
    public void loadTopicHot(HashMap<String,Object>params,final int page) {
        disposables.add(ApiService.getInstance().getHotTopics(params).
                subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes getHotTopics emits a TopicHotEntity; any other type
                        // throws ClassCastException.
                        handleTopicHot((TopicHotEntity) o);
                    }

                    protected void handleTopicHot(TopicHotEntity topic) throws JSONException {
                        view.showTopicHot(topic, page);
                    }

                    @Override
                    protected void _onError(String s) {
                        view.showError(s);
                    }
                }));
    }
}
