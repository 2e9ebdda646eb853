/*
 * Declares a single-request MVP contract for logistics: loadLogistics takes an options map, and
 * fetchLogistics takes the same kind of map and returns an Observable of LogisticsEntity.
 * showLogistics receives a LogisticsEntity.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.LogisticsEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface LogisticsContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<LogisticsEntity> fetchLogistics(HashMap<String,Object> options); // 获取物流信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showLogistics(LogisticsEntity dataList); // 返回物流信息
    }

    abstract class Presenter extends BasePresenter<LogisticsContract.View, LogisticsContract.Model> {
        public abstract void loadLogistics(HashMap<String, Object> options);

    }

}
