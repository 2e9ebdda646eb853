/*
 * Requests a page of exclusive products from ApiService.getExclusiveProducts and accepts only
 * result codes "01" and "1". An accepted SpecialShopEntity goes to showSpecialShop with the
 * caller's page value; other codes and _onError messages go to showError.
 */
package com.belnetro.yzy.ui.presenter;

import com.example.module_base.rx.BaseObserver;
import com.belnetro.yzy.entity.special.SpecialShopEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.SpecialShopContract;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Loads special shop pages straight through ApiService; the request is not added to disposables.
 */
public class SpecialShopPresenter extends SpecialShopContract.Presenter {


    @Override
    public void fetchSpecialShop(HashMap<String,Object>map,final int page) {
        // The caller's map is sent unchanged. The request runs on the io scheduler and reports on
        // the main thread.
        ApiService.getInstance().getExclusiveProducts(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        handleShop((SpecialShopEntity) o);
                    }

                    protected void handleShop(SpecialShopEntity specialShopEntity) throws JSONException {

                        // "01" and "1" both mean success
                        if (!"01".equals(specialShopEntity.getResultCode()) && !"1".equals(specialShopEntity.getResultCode())) {
                            // Any other code, null included, shows the server msg, and the page is
                            // not delivered.
                            view.showError(specialShopEntity.getMsg());
                        } else {
                            // page is handed back exactly as it was passed in.
                            view.showSpecialShop(specialShopEntity,page);
                        }

                    }

                    @Override
                    protected void _onError(String s) {

                        view.showError(s);
                    }
                });
    }


}
