/*
 * Runs the payment flow's server calls. These are two text loads that both end in
 * view.showPayMessage, a submit, cancel and confirm that return a PayBuyEntity, and tips and
 * default-address loads. Each method subscribes its model request on the RxJava io scheduler,
 * observes on the Android main thread and forwards the cast result to one view method. No state is
 * shared beyond model, view, disposables and tag, and no call order is enforced. Submit, cancel
 * and confirm report errors through both showError and showPayError, while tips errors are only
 * logged.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.ui.contract.PayBuyContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class PayPresenter extends PayBuyContract.PayBuyPresenter {
    /**
     * The runtime class's simple name, which labels the log entry written by every error handler
     * in this class.
     */
    public String tag = getClass().getSimpleName();
    @Override
    public void loadPayBuy(HashMap<String, Object> params) {
        // The subscription is handed to disposables and not kept in a field, so this method holds no
        // handle to the request once it has started.
        disposables.add(
                model.fetchPayText(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchPayText must emit a String, so the cast throws ClassCastException
                        // on any other type.
                        showPayText((String) o);
                    }

                    @Override
                    protected void _onError(String errorMessage) {
                        LogUtils.logError(tag, errorMessage);
                        view.showError(errorMessage);
                    }

                    protected void showPayText(String response) {
                        view.showPayMessage(response);
                    }
                })
        );
    }

    /**
     * Requests fetchPayCode and shows the returned String through showPayMessage, the same view
     * method loadPayBuy uses, so the view cannot tell the two answers apart by callback alone.
     */
    @Override
    public void loadPayPrice(HashMap<String, Object> params) {
        disposables.add(
                model.fetchPayCode(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The cast requires fetchPayCode to emit a String, exactly as fetchPayText
                        // must in loadPayBuy.
                        showPayCode((String) o);
                    }


                    @Override
                    protected void _onError(String errorMessage) {
                        LogUtils.logError(tag, errorMessage);
                        view.showError(errorMessage);
                    }

                    protected void showPayCode(String response) {
                        view.showPayMessage(response);
                    }
                })
        );
    }

    @Override
    public void submitPayBuy(HashMap<String, Object> params) {
        disposables.add(
                model.fetchPayBuy(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // A successful submit goes to showPayBuy, not to showPayResult, which
                        // cancel and confirm share.
                        showSubmitResult((PayBuyEntity) o);
                    }

                    @Override
                    protected void _onError(String errorMessage) {
                        LogUtils.logError(tag, errorMessage);
                        view.showError(errorMessage);
                        // showError is always called before showPayError. Submitting, cancelling and
                        // confirming all fail this way, unlike the loads in this class.
                        view.showPayError(errorMessage);
                    }

                    protected void showSubmitResult(PayBuyEntity response) {
                        view.showPayBuy(response);
                    }
                })
        );
    }

    /**
     * This sends fetchPayPrice. Success goes to showPayResult, the same callback confirmPayBuy uses,
     * so the view cannot tell a cancel from a confirm by the callback alone.
     */
    @Override
    public void cancelPayBuy(HashMap<String, Object> params) {
        disposables.add(
                model.fetchPayPrice(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), true) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // fetchPayPrice must emit a PayBuyEntity for this cast to succeed.
                        showCancelResult((PayBuyEntity) o);
                    }

                    @Override
                    protected void _onError(String errorMessage) {
                        LogUtils.logError(tag, errorMessage);
                        view.showError(errorMessage);
                        // A failed cancel fires both view error callbacks, in the same order as a
                        // failed submit.
                        view.showPayError(errorMessage);
                    }

                    protected void showCancelResult(PayBuyEntity response) {
                        view.showPayResult(response);
                    }
                })
        );
    }


    /**
     * Sends fetchPayConfirm and, like cancelPayBuy, reports success through showPayResult and
     * failure through both showError and showPayError.
     */
    @Override
    public void confirmPayBuy(HashMap<String, Object> params) {
        disposables.add(
                model.fetchPayConfirm(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), true) {

                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        // The confirm result is cast to PayBuyEntity, the same type that submit
                        // and cancel expect.
                        showConfirmResult((PayBuyEntity) o);
                    }

                    @Override
                    protected void _onError(String errorMessage) {
                        LogUtils.logError(tag, errorMessage);
                        view.showError(errorMessage);
                        view.showPayError(errorMessage);
                    }

                    protected void showConfirmResult(PayBuyEntity response) {
                        view.showPayResult(response);
                    }
                })
        );
    }

    @Override
    public void loadTips(HashMap<String, Object> params) {
        disposables.add(
                model.fetchTips(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), true) {

                            @Override
                            protected void _onNext(Object o) throws JSONException {
                                showTips((TipsEntity) o);
                            }

                            @Override
                            protected void _onError(String errorMessage) {
                                // A failed tips request is logged only, and the view gets neither
                                // showError nor showPayError.
                                LogUtils.logError(tag, errorMessage);
                            }

                            protected void showTips(TipsEntity response) {
                                view.showTips(response);
                            }
                        })
        );
    }

    @Override
    public void loadDefaultAddress(HashMap<String, Object> params) {
        disposables.add(
                model.fetchDefaultAddress(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver(getContext(), false) {

                    // This path matches loadDefaultAddress in OrderPresenter: cast to
                    // AddressDefaultEntity on success, and log then showError on failure.
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        showDefaultAddress((AddressDefaultEntity) o);
                    }

                    @Override
                    protected void _onError(String errorMessage) {
                        LogUtils.logError(tag, errorMessage);
                        view.showError(errorMessage);
                    }

                    protected void showDefaultAddress(AddressDefaultEntity response) {
                        view.showDefaultAddress(response);
                    }
                })
        );
    }
}
