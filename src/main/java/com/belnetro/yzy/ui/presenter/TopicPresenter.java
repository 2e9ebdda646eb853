/*
 * Backs the topic screens with seven independent requests. Each turns the caller's map into one
 * model stream that runs on the io scheduler and delivers on the Android main thread. Several
 * methods take extra ints (type, position, rate) that never enter the request. The anonymous
 * observer captures them and hands them back to the view with the reply, so the answer arrives
 * tagged with the values the caller passed. Praise replies may also raise a toast when points are
 * awarded. Most failures are logged under tag before reaching showError; loadTopicDetail and
 * loadHotTopics skip the log.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.belnetro.yzy.ui.contract.TopicContract2;
import com.obbedex.common.utils.LogUtils;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for topic screens.
 */
public class TopicPresenter extends TopicContract2.TopicPresenter {
    /**
     * Log tag from the runtime class's simple name.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadBanners(HashMap<String, Object> param) {
        // Banners are delivered through showBanners; the map is forwarded unchanged.
        disposables.add(model.fetchBanners(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleBanners((BannerEntity) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        // The error code goes to the log first and then to showError; the same
                        // order holds in the other logged handlers here.
                        view.showError(code);
                    }

                    protected void handleBanners(BannerEntity result) {
                        view.showBanners(result);
                    }
                }));
    }

    /**
     * type is final so the anonymous observer can capture it; its value is not sent to
     * fetchInformation, only echoed to showInformation.
     */
    @Override
    public void loadInformation(HashMap<String, Object> param, final int type) {
        disposables.add(model.fetchInformation(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleInformation((InformationEntity) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleInformation(InformationEntity result) {
                        // Example: loadInformation(map, 2) ends in showInformation(result, 2) once
                        // the reply arrives, whatever the server returned.
                        view.showInformation(result, type);
                    }
                }));
    }

    /**
     * Calls togglePraise. position and rate are not part of the request; they are passed back
     * to showRateResult unchanged.
     */
    @Override
    public void rateComment(HashMap<String, Object> param, final int position, final int rate) {
        // position and rate are final so the observer can capture them. If rateComment is called
        // again before the reply, each observer keeps its own values.
        disposables.add(model.togglePraise(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        // The view is updated before the toast check, so showRateResult runs even
                        // when no points were awarded.
                        view.showRateResult(result, position, rate);
                        // Only a positive score raises a toast; a zero or negative score shows
                        // nothing. Example: getMsg() "ok" with getScore() 5 gives the text "ok
                        // 获得5积分", with 1000 passed as ToastUtils' second argument.
                        if (result.getScore() > 0) {
                            ToastUtils.showToast(result.getMsg() + " 获得" + result.getScore() + "积分", 1000);
                        }
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }

    /**
     * Calls deleteComment and reports through showResult. Only a BaseResult comes back.
     */
    @Override
    public void deleteComment(HashMap<String, Object> param) {
        // Unlike rateComment and loadComments, nothing beyond the map is captured, so the caller
        // has to track for itself which comment the reply belongs to.
        disposables.add(model.deleteComment(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult result) {
                        view.showResult(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }
                }));
    }

    /**
     * Calls fetchComments and passes the caller's position through to showComment. The position
     * is not sent in the request.
     */
    @Override
    public void loadComments(HashMap<String, Object> param, final int position) {
        disposables.add(model.fetchComments(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // A non-CommentEntity emission throws ClassCastException here before
                        // showComment is called.
                        handleComment((CommentEntity) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        LogUtils.logError(tag, code);
                        view.showError(code);
                    }

                    protected void handleComment(CommentEntity result) {
                        view.showComment(result, position);
                    }
                }));
    }

    @Override
    public void loadTopicDetail(HashMap<String, Object> param) {
        // Topic detail is loaded from fetchTopicDetail; unlike the list calls above, no extra
        // value is passed back to the view.
        disposables.add(model.fetchTopicDetail(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleTopicDetail((TopicDetailEntity) o);
                    }

                    protected void handleTopicDetail(TopicDetailEntity result) {
                        view.showTopicDetail(result);
                    }

                    @Override
                    protected void _onError(String code) {
                        // Goes straight to the view without LogUtils.logError, so detail failures
                        // leave no log entry here.
                        view.showError(code);
                    }
                }));
    }

    /**
     * Calls fetchHotTopics and hands the result to showHotTopic with type. Failures reach the
     * view without a log entry.
     */
    @Override
    public void loadHotTopics(HashMap<String, Object> param, final int type) {
        disposables.add(model.fetchHotTopics(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes fetchHotTopics emits a ReMenTopicEntity; type is echoed
                        // to showHotTopic as in loadInformation.
                        handleHotTopics((ReMenTopicEntity) o);
                    }

                    @Override
                    protected void _onError(String code) {
                        view.showError(code);
                    }

                    protected void handleHotTopics(ReMenTopicEntity result) {
                        view.showHotTopic(result, type);
                    }
                }));
    }
}
