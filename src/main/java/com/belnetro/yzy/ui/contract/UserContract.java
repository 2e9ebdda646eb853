package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

/**
 * User info contract. fetchUser, fetchUserProfile and fetchUserInfo all return UserEntity, so
 * showUser alone cannot show which of the three loads produced an entity.
 */
public interface UserContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<UserEntity> fetchUser(HashMap<String,Object> options);  // 获取用户信息
        Observable<UserEntity> fetchUserProfile(HashMap<String,Object> options); // 获取其他用户信息
        Observable<BaseResult> requestUpdateUser(HashMap<String,Object> options); // 更新用户信息
        Observable<UserEntity> fetchUserInfo(HashMap<String,Object> options);
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
         void showUser(UserEntity userEntity);          // 返回用户信息
         void showResult(BaseResult result); // 返回更新结果

    }

    abstract class Presenter extends BasePresenter<UserContract.View, UserContract.Model> {
        public abstract void loadUser(HashMap<String, Object> options); // 加载用户信息
        public abstract void loadUserProfile(HashMap<String, Object> options); // 加载其他用户信息
        /**
         * The update outcome is a BaseResult, so it goes to showResult and not to showUser.
         */
        public abstract void updateUser(HashMap<String, Object> options); // 更新用户信息
        public abstract void loadUserInfo(HashMap<String, Object> options);// 加载用户基本信息
    }

}
