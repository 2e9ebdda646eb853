/*
 * Binds a phone and updates the profile, each driven by a parameter map through its own Model
 * request and presenter method.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * Phone binding and profile update. The update returns only a BaseResult, not a refreshed
 * UserEntity.
 */
public interface ProfileContract2 {

    interface View2 extends BaseView {
        /**
         * Binding returns a full UserEntity from module_base, so the view can refresh its user
         * data from this result directly.
         */
        void showBindResult(UserEntity userEntity);
        void showProfileResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        /**
         * Shares its name with Presenter.bindPhone, but the two sit in separate nested types, so
         * there is no clash.
         */
        Observable<UserEntity> bindPhone(HashMap<String, Object> map);
        Observable<BaseResult> requestUpdateProfile(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void bindPhone(HashMap<String,Object> params);
        public abstract void updateProfile(HashMap<String,Object> params);
    }
}
