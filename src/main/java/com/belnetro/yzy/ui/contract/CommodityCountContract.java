/*
 * Declares a one-request contract for updating a commodity's count. The model returns the updated
 * CommodityEntity as an Observable, and the view gets it together with the list position.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.CommodityEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface CommodityCountContract {
    interface CommodityCountView extends BaseView {
        /**
         * fetchCommodity takes only the map, so this position matches updateCommodityCount's only
         * when the presenter relays it.
         */
        void showCommodityCount(CommodityEntity commodity, int position);
    }

    interface CommodityCountModel extends BaseModel {
        Observable<CommodityEntity> fetchCommodity(HashMap<String, Object> map);
    }

    abstract class CommodityCountPresenter extends BasePresenter<CommodityCountView, CommodityCountModel> {
        public abstract void updateCommodityCount(HashMap<String, Object> map, int position);
    }
}
