/*
 * Covers a debut video screen: the presenter takes a map plus an index, and the view receives
 * either video details or an indexed BaseResult.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface DebutVideoContract {

    interface View2 extends BaseView {
        void showDebutVideo(VideoDetailsEntity videoDetailsEntity);
        /**
         * index has the same type as fetchDebutVideo's second argument, so a result can be tied
         * back to the list position it was requested for.
         */
        void showDebutResult(BaseResult baseResult, int index);
    }

    interface Model extends BaseModel {
        /**
         * Emits QueryDebutEntity while showDebutVideo takes VideoDetailsEntity; nothing in this
         * contract converts between them.
         */
        Observable<QueryDebutEntity> requestDebutVideo(HashMap<String, Object> map);
        Observable<BaseResult> requestDebutResult(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchDebutVideo(HashMap<String,Object> map, int index);
    }
}
