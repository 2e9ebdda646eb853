package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.entity.NewRecommendEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface HomeContract {
    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<BannerEntity> fetchBanners(HashMap<String,Object> options); // 获取banner列表
        Observable<CommodityEntity> fetchCommodities(HashMap<String, Object> options); // 获取商品列表
        /**
         * Hot keywords come back as one raw String, not as a parsed list.
         */
        Observable<String> fetchHotKeywords(HashMap<String, Object> options);   // 获取热门关键词列表
        Observable<NewRecommendEntity> fetchNewRecommend(HashMap<String, Object> options); // 获取新推荐商品
        Observable<FirstPageListEntity> fetchFirstPageList(HashMap<String, Object> options); // 获取第一页列表
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        /**
         * type tells which banner slot an entity is for. loadBannerPage takes the same type.
         */
        void showBannerItem(BannerEntity bannerEntity, int type); // 返回banner列表
        void showCommodity(CommodityEntity commodityEntity); // 返回商品列表
        void showFirstPageList(FirstPageListEntity firstPageListEntity); // 返回第一页列表
        void showNewRecommend(NewRecommendEntity newRecommendEntity); // 返回新推荐商品
        void showHotKeywords(String hotKeywords);   // 返回热门关键词列表

    }

    /**
     * Banners load by slot type. Commodities, keywords, new recommendations and the first-page list
     * each have one load method and one View callback.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadFirstPage(HashMap<String, Object> options);
        public abstract void loadBannerPage(HashMap<String, Object> options, int type);
        public abstract void loadCommodities(HashMap<String, Object> options);
        public abstract void loadHotKeywords(HashMap<String, Object> options);
        public abstract void loadNewRecommend(HashMap<String, Object> options);

    }

}
