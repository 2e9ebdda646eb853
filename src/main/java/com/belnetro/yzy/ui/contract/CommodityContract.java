/*
 * Fetches commodity data from a parameter map; the Model emits CommodityEntity, the type View2's
 * single callback accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.CommodityEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface CommodityContract {

    interface View2 extends BaseView {
        void showCommodity(CommodityEntity commodityEntity);
    }

    interface Model extends BaseModel {
        Observable<CommodityEntity> requestCommodity(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchCommodity(HashMap<String,Object> params);
    }
}
