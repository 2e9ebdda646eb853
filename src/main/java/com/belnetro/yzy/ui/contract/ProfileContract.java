package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface ProfileContract {
    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<UserEntity> fetchProfile(HashMap<String,Object> options);      // 获取用户信息
        Observable<BaseResult> requestUpdateProfile(HashMap<String, Object> options); // 更新用户信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showProfile(UserEntity userEntity);  // 返回用户信息
        void showResult(BaseResult baseResult); // 返回更新结果
        /**
         * Takes no arguments and is separate from showResult, so closing the editor is a step of
         * its own after an update.
         */
        void finishEditing();
    }

    abstract class Presenter extends BasePresenter<ProfileContract.View, ProfileContract.Model> {
        public abstract void loadProfile(HashMap<String, Object> options); // 获取用户信息
        public abstract void updateProfile(HashMap<String, Object> options); // 更新用户信息
    }

}
