/*
 * Sends a piece of advice as a parameter map, and the Model's Observable emits the same
 * AdviceBackMsgEntity type that View2's only callback accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.AdviceBackMsgEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface AdviceContract {

    interface View2 extends BaseView {
        void showAdviceBack(AdviceBackMsgEntity adviceBackMsgEntity);
    }

    interface Model extends BaseModel {
        Observable<AdviceBackMsgEntity> requestAdvice(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * The params map is the request's only input; nothing else is passed along that could
         * travel back to the view.
         */
        public abstract void submitAdvice(HashMap<String,Object> params);
    }
}
