/*
 * Loads a user's info from a parameter map; the Model emits the shared UserEntity from
 * module_base, the type View2's only callback accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface UserInfoContract {

    interface View2 extends BaseView {
        void showUserInfo(UserEntity userEntity);
    }

    interface Model extends BaseModel {
        Observable<UserEntity> requestUserInfo(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchUserInfo(HashMap<String,Object> params);
    }
}
