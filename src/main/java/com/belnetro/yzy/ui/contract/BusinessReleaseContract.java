/*
 * Ties a release screen's view, model and presenter together: the list, filter and text requests
 * emit raw String bodies, and View2 has a matching showReleases(String) callback, while the
 * entity, detail and edit requests emit BusinessReleaseEntity.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.BusinessReleaseEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * Release contract with the list and publisher requests, follow, like, delete and publish.
 */
public interface BusinessReleaseContract {

    interface View2 extends BaseView {
        void showRelease(BusinessReleaseEntity businessReleaseEntity);
        void showDeleteResult(BaseResult baseResult);
        /**
         * Reports an int pair with the praise result, just as praiseRelease takes an int pair
         * (position and count) with its request.
         */
        void showPraiseResult(BaseResult baseResult, int index, int type);
        /**
         * isEdit and the entity here have the same types as fetchReleaseDetail's extra arguments,
         * so the caller's context can be handed back together with the result.
         */
        void showReleaseDetailResult(BaseResult baseResult, boolean isEdit, BusinessReleaseEntity businessReleaseEntity);
        void showReleases(String message);
        void showFollowResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        /**
         * These String-typed requests leave parsing to whoever subscribes; only the entity-typed
         * requests are parsed inside the Model signature.
         */
        Observable<String> requestReleaseList(HashMap<String, Object> map);
        Observable<String> requestReleaseFilter(HashMap<String, Object> map);
        Observable<String> requestReleaseText(HashMap<String, Object> map);
        Observable<BusinessReleaseEntity> requestReleaseEntity(HashMap<String, Object> map);
        Observable<BusinessReleaseEntity> requestReleaseDetail(HashMap<String, Object> map);
        Observable<BusinessReleaseEntity> requestReleaseEdit(HashMap<String, Object> map);
        Observable<BaseResult> requestFollow(HashMap<String, Object> map);
        Observable<BaseResult> togglePraise(HashMap<String, Object> map);
        Observable<BaseResult> requestPublishRelease(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void deleteRelease(HashMap<String,Object> params);
        /**
         * Unlike the other presenter methods, this takes an id and a flag instead of a parameter
         * map.
         */
        public abstract void fetchReleaseByType(String id, boolean isHot);
        /**
         * virtualuserId and isOwn are passed alongside the map rather than inside it.
         */
        public abstract void loadReleases(HashMap<String,Object> params, String virtualuserId, boolean isOwn);
        public abstract void fetchReleaseDetail(HashMap<String,Object> params, boolean isEdit, BusinessReleaseEntity businessReleaseEntity);
        public abstract void praiseRelease(HashMap<String,Object> params, int position, int count);
        public abstract void toggleFollow(HashMap<String,Object> params);
    }
}
