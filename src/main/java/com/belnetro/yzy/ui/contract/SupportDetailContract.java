/*
 * Loads the details of one support entry from a parameter map; the Model emits
 * SupportDetalisEntity and View2 accepts the same type.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.SupportDetalisEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface SupportDetailContract {

    interface View2 extends BaseView {
        void showSupportDetail(SupportDetalisEntity supportDetailEntity);
    }

    interface Model extends BaseModel {
        Observable<SupportDetalisEntity> requestSupportDetail(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchSupportDetail(HashMap<String,Object> params);
    }
}
