/*
 * Declares a single-request MVP contract for the fans list: loadMyFans takes an options map and a
 * position, while fetchMyFans takes only the map and returns an Observable of MyFansEntity.
 * showMyFans receives that entity with a position.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.MyFansEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MyFansContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<MyFansEntity> fetchMyFans(HashMap<String,Object> options);  // 获取我的粉丝
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showMyFans(MyFansEntity myFollowIdoEntity, int position); // 返回我的粉丝

    }

    abstract class Presenter extends BasePresenter<MyFansContract.View, MyFansContract.Model> {
        public abstract void loadMyFans(HashMap<String, Object> options, int position);

    }

}
