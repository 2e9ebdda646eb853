/*
 * Loads a special shop page from a parameter map plus an index that View2 receives back along with
 * the shop data.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.SoleFirstStartEntity;
import com.belnetro.yzy.entity.special.SpecialShopEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface SpecialShopContract {

    interface View2 extends BaseView {
        void showSpecialShop(SpecialShopEntity specialShopEntity, int index);
    }

    interface Model extends BaseModel {
        /**
         * Emits SoleFirstStartEntity while showSpecialShop takes SpecialShopEntity; nothing in
         * this contract converts between them.
         */
        Observable<SoleFirstStartEntity> requestSpecialFirstStart(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchSpecialShop(HashMap<String,Object> params, int index);
    }
}
