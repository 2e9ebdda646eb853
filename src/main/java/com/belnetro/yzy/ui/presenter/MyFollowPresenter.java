/*
 * Loads two followed lists, one from fetchMyFollowIdo and one from fetchMyFollowOfficial, and
 * toggles following for either kind through the model. Each call runs on RxJava's IO scheduler,
 * reports on the Android main thread, and is added to the inherited disposables collection. The
 * extra arguments are captured by the anonymous observers and handed back with the result, so the
 * view can update the right list and row. Errors are logged under tag and then passed to
 * showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.ui.contract.MyFollowContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowPresenter extends MyFollowContract.Presenter {
    /**
     * Simple name of the runtime class, used as the log tag in every _onError here.
     */
    public String tag = this.getClass().getSimpleName();

    /**
     * This is the only load in the file that constructs BaseObserver with true; every other call
     * here passes false.
     */
    @Override
    public void loadMyFollowIdo(HashMap<String, Object> queryMap, final int caseNum) {
        disposables.add(model.fetchMyFollowIdo(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast assumes a MyFollowIdoEntity; a different emission throws
                        // ClassCastException.
                        handleResult((MyFollowIdoEntity) o);
                    }

                    protected void handleResult(MyFollowIdoEntity o) {
                        view.showMyFollowIdo(o, caseNum);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    @Override
    public void loadMyFollowOfficial(HashMap<String, Object> queryMap, final int caseNum) {
        disposables.add(model.fetchMyFollowOfficial(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // Likewise, fetchMyFollowOfficial must emit a MyFollowOfficialEntity, or
                        // this cast throws ClassCastException.
                        handleResult((MyFollowOfficialEntity) o);
                    }

                    protected void handleResult(MyFollowOfficialEntity o) {
                        view.showMyFollowOfficial(o, caseNum);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * isFollow and talentId are not read here. They are passed back with caseNum to
     * showFollowIdoResult, so the view receives the talent id and flag it supplied alongside the
     * BaseResult without parsing the response.
     */
    @Override
    public void toggleFollowIdo(HashMap<String, Object> queryMap, final int caseNum, final boolean isFollow, final int talentId) {
        disposables.add(model.requestFollowIdo(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showFollowIdoResult(o, caseNum, isFollow, talentId);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    /**
     * Mirrors toggleFollowIdo for the official list: id and isFollow go back unchanged through
     * showFollowOfficialResult, and the request itself carries only queryMap.
     */
    @Override
    public void toggleFollowOfficial(HashMap<String, Object> queryMap, final int caseNum, final boolean isFollow, final int id) {
        disposables.add(model.requestFollowOfficial(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleResult((BaseResult) o);
                    }

                    protected void handleResult(BaseResult o) {
                        view.showFollowOfficialResult(o, caseNum, isFollow, id);
                    }

                    @Override
                    protected void _onError(String o) {
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

}
