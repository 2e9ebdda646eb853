/*
 * Declares a single-request MVP contract: loadMyBean takes an options map, and fetchMyBean takes
 * the same kind of map and returns an Observable of MyBeanEntity. showMyBean receives a
 * MyBeanEntity.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.MyBeanEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MyBeanContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<MyBeanEntity> fetchMyBean(HashMap<String,Object> options);  // 获取我的豆子信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showMyBean(MyBeanEntity entity); // 返回我的豆子信息
    }

    abstract class Presenter extends BasePresenter<MyBeanContract.View, MyBeanContract.Model> {

        public abstract void loadMyBean(HashMap<String,Object> options);
    }

}
