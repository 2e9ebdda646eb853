/*
 * Loads deposit data, submits a deposit payment, toggles a follow and loads a comment ranking,
 * each through the inherited model on the io scheduler, with results delivered on the Android main
 * thread. The two deposit requests build their BaseObserver with true and both deliver to
 * showDeposit, which receives nothing that says which call produced the entity. Both deposit error
 * paths call onRequestFailed. The other two requests report errors only through a logged
 * showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.belnetro.yzy.ui.contract.DepositContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Presenter for the deposit screen. Every request is added to disposables, and each response is
 * passed to one matching view method.
 */
public class DepositPresenter extends DepositContract.DepositPresenter{
    /**
     * Log tag. payDeposit's error path is the only one here that does not log with it.
     */
    public String tag=getClass().getSimpleName();
    @Override
    public void loadDeposit(HashMap<String, Object> map) {
        disposables.add(model.fetchDeposit(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<DepositEntity>(getContext(),true) {

                @Override
                protected void _onNext(DepositEntity o) throws JSONException {
                    handleResult(o);
                }

                protected void handleResult(DepositEntity depositEntity) {
                    view.showDeposit(depositEntity);
                }

                @Override
                protected void _onError(String message) {
                    LogUtils.logError(tag,message);
                    view.showError(message);
                    // onRequestFailed follows showError, so the view gets both the message and the
                    // failure signal.
                    view.onRequestFailed();
                }

                // Both dialog hooks only call super, leaving BaseObserver's own dialog handling
                // unchanged.
                @Override
                public void startLoadDialog() {
                    super.startLoadDialog();
                }

                @Override
                public void closeLoadDIalog() {
                    super.closeLoadDIalog();
                }

            }));
    }


    @Override
    public void payDeposit(HashMap<String, Object> map) {
        // Payment calls fetchDepositInfo but reports through the same showDeposit as loadDeposit.
        disposables.add(model.fetchDepositInfo(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DepositEntity>(getContext(),true) {

                    @Override
                    protected void _onNext(DepositEntity o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(DepositEntity o) {
                        view.showDeposit(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the message is neither logged nor shown; only onRequestFailed
                        // is called.
                        view.onRequestFailed();
                    }

                    @Override
                    public void startLoadDialog() {
                        super.startLoadDialog();
                    }

                    @Override
                    public void closeLoadDIalog() {
                        super.closeLoadDIalog();
                    }

                }));
    }

    @Override
    public void toggleFollow(HashMap<String, Object> map) {
        // toggleFollow requests requestFollow and reports a BaseResult through showResult.
        // Unlike the deposit calls above, its error path does not call onRequestFailed.
        disposables.add(model.requestFollow(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResult>(getContext(),false) {

                    @Override
                    protected void _onNext(BaseResult o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(BaseResult baseResult) {
                        view.showResult(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag,message);
                        view.showError(message);
                    }

                }));
    }

    @Override
    public void loadCommentRanking(HashMap<String, Object> map) {
        // The ranking entity reaches showCommentRanking as returned, and only errors are logged.
        disposables.add(model.fetchCommentRanking(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewPingLunPaiHangBang>(getContext(),false) {

                    @Override
                    protected void _onNext(NewPingLunPaiHangBang o) throws JSONException {
                        handleResult(o);
                    }

                    protected void handleResult(NewPingLunPaiHangBang newPingLunPaiHangBang) {
                        view.showCommentRanking(newPingLunPaiHangBang);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logError(tag,message);
                        view.showError(message);
                    }

                }));
    }
}
