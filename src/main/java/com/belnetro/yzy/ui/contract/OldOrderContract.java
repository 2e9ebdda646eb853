/*
 * Declares a single-request MVP contract: loadOldOrder takes an options map, and fetchOldOrder
 * takes the same kind of map and returns an Observable of OldOrderEntity. showOldOrder receives an
 * OldOrderEntity.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.OldOrderEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface OldOrderContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<OldOrderEntity> fetchOldOrder(HashMap<String,Object> options);  // 获取旧订单
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showOldOrder(OldOrderEntity oldOrderEntity); // 返回旧订单
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadOldOrder(HashMap<String,Object> options);

    }

}
