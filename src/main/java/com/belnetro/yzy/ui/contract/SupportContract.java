/*
 * Loads support data from a parameter map; the Model emits SupportEntity, the type View2's single
 * callback accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.SupportEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface SupportContract {

    interface View2 extends BaseView {
        void showSupport(SupportEntity supportEntity);
    }

    interface Model extends BaseModel {
        Observable<SupportEntity> requestSupport(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchSupport(HashMap<String,Object> params);
    }
}
