/*
 * Loads logistics details from a parameter map; the Model emits WuLiuDetailEntity, the type
 * View2's only callback accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.WuLiuDetailEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface LogisticsContract2 {

    interface View2 extends BaseView {
        void showLogistics(WuLiuDetailEntity wuLiuDetailEntity);
    }

    interface Model extends BaseModel {
        Observable<WuLiuDetailEntity> requestLogistics(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchLogistics(HashMap<String,Object> params);
    }
}
