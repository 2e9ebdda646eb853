package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

/**
 * User login contract. fetchUser, loginThirdParty and quickLogin all return UserEntity, so
 * showUser alone cannot show which of the three logins produced an entity.
 */
public interface UserContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<UserEntity> fetchUser(HashMap<String,Object> options);  // 获取用户信息
        Observable<UserEntity> loginThirdParty(HashMap<String,Object> options); // 第三方登录
        Observable<BaseResult> sendVerificationCode(HashMap<String,Object> options); // 发送验证码
        Observable<UserEntity> quickLogin(HashMap<String,Object> options);
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
         void showUser(UserEntity userEntity);          // 返回用户信息
         void showResult(BaseResult result); // 返回发送结果

    }

    abstract class Presenter extends BasePresenter<UserContract.View, UserContract.Model> {
        public abstract void loadUser(HashMap<String, Object> options); // 加载用户信息
        public abstract void sendVerificationCode(HashMap<String, Object> options); // 发送验证码
        /**
         * The login outcome is a UserEntity, so it goes to showUser and not to showResult.
         */
        public abstract void loginThirdParty(HashMap<String, Object> options); // 第三方登录
        public abstract void quickLogin(HashMap<String, Object> options);// 验证码登录
    }

}
