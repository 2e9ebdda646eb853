/*
 * Declares a single-request MVP contract: loadDuJiaShouFa takes an options map and a position,
 * while fetchDuJiaShouFa takes only the map and returns an Observable of NewDuJiaShouFaEntity.
 * showDuJiaShouFa receives that entity together with a position.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface DuJiaShouFaContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<NewDuJiaShouFaEntity> fetchDuJiaShouFa(HashMap<String,Object> options);  // 获取独家首发信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showDuJiaShouFa(NewDuJiaShouFaEntity newDuJiaShouFaEntity,int position); // 返回独家首发信息
    }

    abstract class Presenter extends BasePresenter<View, DuJiaShouFaContract.Model> {
        public abstract void loadDuJiaShouFa(HashMap<String, Object> options, int position);

    }

}
