/*
 * Handles paged integral lists and redemptions, with two variants of each presenter call that
 * carry different paging context: index with pageSize, or index with isRefresh and type.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.CommodityIntegralEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface IntegralContract {

    interface View2 extends BaseView {
        void showIntegralPage(BaseResult result, int index, boolean isRefresh, int type);
        /**
         * Takes the index and pageSize pair that fetchIntegralPage receives, so a failed page can
         * be retried or rolled back with the same values.
         */
        void showIntegralError(String message, int index, int pageSize);
        void showRedeemResult(BaseResult result, int index, boolean isRefresh, int type);
        void showRedeemError(String message, int index, int pageSize);
        void showIntegralCommodity(CommodityIntegralEntity commodityIntegralEntity);
    }

    interface Model extends BaseModel {
        /**
         * The list and redeem text requests emit raw String bodies, while the detail and redeem
         * result requests emit parsed BaseResult.
         */
        Observable<String> requestIntegralList(HashMap<String, Object> params);
        Observable<BaseResult> requestIntegralDetail(HashMap<String, Object> params);
        Observable<BaseResult> requestRedeemResult(HashMap<String, Object> params);
        Observable<String> requestRedeemText(HashMap<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchIntegralPage(HashMap<String, Object> params, int index, int pageSize);
        /**
         * Carries index, isRefresh and type, the same set showIntegralPage reports back, so the
         * view knows whether to replace or append rows and for which type.
         */
        public abstract void fetchIntegralPageFiltered(HashMap<String, Object> params, int index, boolean isRefresh, int type);

        /**
         * Mirrors fetchIntegralPage: the index and pageSize given here have the same types as
         * those showRedeemError takes.
         */
        public abstract void redeemIntegral(HashMap<String, Object> params, int index, int pageSize);

        /**
         * Mirrors fetchIntegralPageFiltered, and its extra arguments match those of
         * showRedeemResult.
         */
        public abstract void redeemIntegralFiltered(HashMap<String, Object> params, int index, boolean isRefresh, int type);
    }
}
