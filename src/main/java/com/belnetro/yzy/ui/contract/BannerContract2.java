/*
 * Groups a banner screen's view, model and presenter into one MVP contract. The presenter base
 * class is typed with BannerView and BannerModel. Each model method takes its request parameters
 * as a HashMap and returns an RxJava Observable whose element type matches what one view callback
 * accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface BannerContract2 {
    interface BannerView extends BaseView {
        void showResult(BaseResult result);

        void showYuIdo(YuIdoEntity yuIdoEntity);

        /**
         * fetchBanners receives only the map, so this position can match the one given to
         * loadBannerDetail only if the presenter passes it on unchanged.
         */
        void showBanner(BannerEntity banner, int position);

        void showCommodity(CommodityEntity commodity);
    }

    interface BannerModel extends BaseModel {
        Observable<YuIdoEntity> fetchYuIdo(HashMap<String, Object> map);

        Observable<BannerEntity> fetchBanners(HashMap<String, Object> map);

        Observable<CommodityEntity> fetchCommodities(HashMap<String, Object> map);

        Observable<BaseResult> requestFollow(HashMap<String, Object> map);
    }

    abstract class BannerPresenter extends BasePresenter<BannerView, BannerModel> {
        public abstract void followYuIdo(HashMap<String, Object> map);

        public abstract void loadYuIdo(HashMap<String, Object> map);

        public abstract void loadBannerDetail(HashMap<String, Object> map, int position);

        public abstract void loadCommodities(HashMap<String, Object> map);
    }
}
