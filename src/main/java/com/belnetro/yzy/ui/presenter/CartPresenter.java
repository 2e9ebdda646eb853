/*
 * Backs the cart screen: loading the cart, editing and deleting items, collecting a commodity and
 * loading commodities. Each method sends the caller's map through one model call on the io
 * scheduler, casts the reply on the Android main thread and passes it to one view callback. Errors
 * are logged under tag and shown through showError, and every subscription goes into disposables.
 * Apart from loadCartList, the callbacks reach the view as CartPresenter.this.view.
 */
package com.belnetro.yzy.ui.presenter;

import android.view.View;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CartEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.contract.CartCommodityContract;
import com.obbedex.common.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;

public class CartPresenter extends CartCommodityContract.CartCommodityPresenter{
    /**
     * Log tag holding the simple name of the runtime class, shared by every error handler below.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadCartList(HashMap<String, Object> map) {
        disposables.add(model.fetchCart(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes fetchCart emits a CartEntity; any other type throws
                        // ClassCastException.
                        onSuccess((CartEntity) t);
                    }

                    protected void onSuccess(CartEntity result) {
                        view.showCart(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

    @Override
    public void updateCartItem(HashMap<String, Object> map, int position, int count, View view, String cartId, String specId) {
        // Sends through editCartItem. position, count, the View, cartId and specId are not
        // sent; they are handed back with the result so the view can update that row. The View
        // stays referenced until the request ends.
        disposables.add(model.editCartItem(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes editCartItem emits a BaseResult; the row values
                        // captured from the method's parameters are read only once it arrives.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        // The method has a parameter also called view, the android View passed
                        // back here, so the presenter's view is reached explicitly as
                        // CartPresenter.this.view.
                        CartPresenter.this.view.showItemResult(result, position, count, view, cartId, specId);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        CartPresenter.this.view.showError(msg);
                    }
                })
        );
    }

    @Override
    public void deleteCartItem(HashMap<String, Object> map) {
        // Calls deleteCartItem and reports through showDeleteResult.
        disposables.add(model.deleteCartItem(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // Same BaseResult cast as in updateCartItem, but no row data travels back
                        // with a delete.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        CartPresenter.this.view.showDeleteResult(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        CartPresenter.this.view.showError(msg);
                    }
                }));

    }

    @Override
    public void collectCommodity(HashMap<String, Object> map) {
        // Calls saveCollection. Unlike the other BaseResult replies here, success goes to
        // showResult.
        disposables.add(model.saveCollection(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes saveCollection emits a BaseResult.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        CartPresenter.this.view.showResult(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        CartPresenter.this.view.showError(msg);
                    }
                }));
    }

    @Override
    public void loadCommodities(HashMap<String, Object> map) {
        // Returns a CommodityEntity to showCommodity.
        disposables.add(model.fetchCommodity(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // Like CommodityListPresenter.updateCommodityCount this casts a
                        // fetchCommodity reply to CommodityEntity, but no row position travels
                        // back with it.
                        onSuccess((CommodityEntity) t);
                    }

                    protected void onSuccess(CommodityEntity result) {
                        CartPresenter.this.view.showCommodity(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        CartPresenter.this.view.showError(msg);
                    }
                }));

    }


}
