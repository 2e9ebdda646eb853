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
        Observable<UserEntity> registerByPhoneEmail(HashMap<String,Object> options);      // 手机邮箱注册
        Observable<BaseResult> sendVerificationCode(HashMap<String, Object> options); // 发送验证码
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showRegisterResult(UserEntity userEntity);  // 返回注册结果
        void showResult(BaseResult baseResult); // 返回发送结果
        /**
         * Takes no arguments and is separate from showResult; it follows showError when the code
         * could not be sent.
         */
        void showCodeFailed();
    }

    abstract class Presenter extends BasePresenter<ProfileContract.View, ProfileContract.Model> {
        public abstract void register(HashMap<String, Object> options); // 手机邮箱注册
        public abstract void sendVerificationCode(HashMap<String, Object> options); // 发送验证码
    }

}
