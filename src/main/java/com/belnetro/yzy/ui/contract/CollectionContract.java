/*
 * Declares the collection list's MVP contract, with Model requests for fetching collections and
 * removing one, each taking an options map and returning an Observable. The View has separate
 * callbacks for the list, the integral list and the removal result. Both list callbacks carry an
 * int position alongside the entity.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.CollectionIntegralListEntity;
import com.example.module_base.entity.CollectionListEntity;
import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface CollectionContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<CollectionListEntity> fetchCollections(HashMap<String,Object> options);  // 获取收藏信息
        Observable<BaseResult> requestRemoveCollection(HashMap<String,Object> options)  ; // 移除收藏信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showResult(BaseResult baseResult); // 返回移除结果
        void showCollectionIntegralList(CollectionIntegralListEntity collectionIntegralListEntity, int position); // 返回收藏积分信息
        void showCollectionList(CollectionListEntity collectionListEntity, int position);  // 返回收藏信息
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadCollections(HashMap<String,Object> options);

        /**
         * Unlike loadCollections, this takes a position, matching the position parameter of the
         * View's two list callbacks.
         */
        public abstract void loadMoreCollections(HashMap<String,Object> options, int position);

        public abstract void removeCollection(HashMap<String,Object> options);

    }

}
