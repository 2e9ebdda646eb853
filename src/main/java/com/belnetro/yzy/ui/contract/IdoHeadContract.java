/*
 * Declares a two-request contract: loading head data and toggling a follow. The model emits each
 * result as an RxJava Observable, and the presenter base class is typed with IdoHeadView and
 * IdoHeadModel.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface IdoHeadContract {
    interface IdoHeadView extends BaseView {
        /**
         * Follow replies come back as a plain BaseResult. The head data itself arrives only
         * through showIdoHead.
         */
        void showResult(BaseResult result);

        void showIdoHead(IdoHeadEntity idoHead);
    }

    interface IdoHeadModel extends BaseModel {
        Observable<IdoHeadEntity> fetchIdoHead(HashMap<String, Object> map);

        Observable<BaseResult> requestFollow(HashMap<String, Object> map);
    }

    abstract class IdoHeadPresenter extends BasePresenter<IdoHeadView, IdoHeadModel> {
        public abstract void loadIdoHead(HashMap<String, Object> map);

        /**
         * Delegates to requestFollow, the only model call returning BaseResult. Its map must carry
         * whatever selects follow or unfollow, since no other argument does.
         */
        public abstract void toggleFollow(HashMap<String, Object> map);
    }
}
