/*
 * Serves a video detail screen with requests for the detail, a linked shop and debut data, plus
 * presenter variants that carry a list index.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.entity.VideoDetailEntity;
import com.belnetro.yzy.entity.VideoShopEntity;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface VideoDetailContract {

    interface View2 extends BaseView {
        /**
         * index matches the second argument of fetchVideoPage and fetchVideoShopPage, so the view
         * can update the row a request came from.
         */
        void showVideoDetail(VideoDetailEntity videoDetailEntity, int index);
        void showVideoShop(VideoShopEntity videoShopEntity, int index);
        void showDebut(QueryDebutEntity queryDebutEntity);
        /**
         * Takes the same QueryDebutEntity as showDebut; with the two Model debut requests emitting
         * that type, the separate callback lets the view tell the two calls apart.
         */
        void showDebutAgain(QueryDebutEntity queryDebutEntity);
        /**
         * Takes VideoDetailsEntity from the video package, a different type from the
         * VideoDetailEntity that showVideoDetail uses.
         */
        void showVideoDetails(VideoDetailsEntity videoDetailsEntity);
    }

    interface Model extends BaseModel {
        Observable<VideoDetailEntity> requestVideoDetail(HashMap<String, Object> params);
        Observable<VideoShopEntity> requestVideoShop(HashMap<String, Object> params);
        Observable<QueryDebutEntity> requestDebut(HashMap<String, Object> params);
        /**
         * Has the same parameter and return types as requestDebut, so only the method name
         * separates the two.
         */
        Observable<QueryDebutEntity> requestDebutList(HashMap<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchVideoDetail(HashMap<String, Object> params);
        public abstract void fetchVideoPage(HashMap<String, Object> params, int index);
        /**
         * Takes only an id string instead of a map, so any other request fields must be filled in
         * by the implementation.
         */
        public abstract void fetchVideoById(String id);
        public abstract void fetchVideoShop(HashMap<String, Object> params);
        /**
         * The indexed counterpart of fetchVideoShop, whose index pairs with showVideoShop's index.
         */
        public abstract void fetchVideoShopPage(HashMap<String, Object> params, int index);
    }
}
