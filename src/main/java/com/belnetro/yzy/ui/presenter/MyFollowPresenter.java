package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.ui.contract.MyFollowContract;
import com.example.module_base.rx.BaseObserver;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

import g.a.b.a_2;
import g.i.c_2;

/**
 * Presenter for followed idols and official accounts, and for toggling either follow state. Each
 * call takes a caseNum, which is returned untouched with its result.
 */
public class MyFollowPresenter extends MyFollowContract.Presenter {
    public String tag = this.getClass().getSimpleName();

    @Override
    public void loadMyFollowIdo(HashMap<String, Object> queryMap, final int caseNum) {
        // This is the only call in these presenters that passes true to BaseObserver; every other
        // two-argument call passes false.
        disposables.a(model.fetchMyFollowIdo(queryMap)
                .d(c_2.e())
                .a(a_2.a())
                .b(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        MyFollowIdoEntity resultEntity = (MyFollowIdoEntity) o;
                        handleResult(resultEntity);
                    }

                    protected void handleResult(MyFollowIdoEntity o) {
                        view.showMyFollowIdo(o, caseNum);
                    }

                    @Override
                    protected void _onError(String o) {
                        // Error text is logged under the presenter's tag, then shown.
                        LogUtils.logError(tag, o);
                        view.showError(o);
                    }
                }));
    }

    @Override
    public void loadMyFollowOfficial(HashMap<String, Object> queryMap, final int caseNum) {
        disposables.a(model.fetchMyFollowOfficial(queryMap)
                .d(c_2.e())
                .a(a_2.a())
                .b(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        MyFollowOfficialEntity resultEntity = (MyFollowOfficialEntity) o;
                        handleResult(resultEntity);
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

    @Override
    public void toggleFollowIdo(HashMap<String, Object> queryMap, final int caseNum, final boolean isFollow, final int talentId) {
        disposables.a(model.requestFollowIdo(queryMap)
                .d(c_2.e())
                .a(a_2.a())
                .b(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        BaseResult baseResult = (BaseResult) o;
                        handleResult(baseResult);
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

    @Override
    public void toggleFollowOfficial(HashMap<String, Object> queryMap, final int caseNum, final boolean isFollow, final int id) {
        disposables.a(model.requestFollowOfficial(queryMap)
                .d(c_2.e())
                .a(a_2.a())
                .b(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        BaseResult baseResult = (BaseResult) o;
                        handleResult(baseResult);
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
