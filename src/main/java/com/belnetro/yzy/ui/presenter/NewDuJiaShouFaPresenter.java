package com.belnetro.yzy.ui.presenter;

import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;
import com.belnetro.yzy.ui.contract.DuJiaShouFaContract;
import com.example.module_base.rx.BaseObserver;

import java.util.HashMap;

import org.json.JSONException;

import g.a.b.a_2;
import g.i.c_2;

/**
 * Loads one page and hands it to the view together with the page number it was requested for.
 */
public class NewDuJiaShouFaPresenter extends DuJiaShouFaContract.Presenter {

    @Override
    public void loadDuJiaShouFa(HashMap<String, Object> queryMap, final int page) {
        disposables.a(model.fetchDuJiaShouFa(queryMap)
                .d(c_2.e())
                .a(a_2.a())
                .b(new BaseObserver(getContext(), false) {
                    @Override
                    protected void _onNext(Object o) throws JSONException {
                        NewDuJiaShouFaEntity entity = (NewDuJiaShouFaEntity) o;
                        handleResult(entity);
                    }

                    protected void handleResult(NewDuJiaShouFaEntity o) {
                        view.showDuJiaShouFa(o, page);
                    }

                    @Override
                    protected void _onError(String o) {

                    }
                }));
    }

}
