package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

/**
 * Finding the password and sending the code are separate requests with separate callbacks, so
 * the view knows which action a BaseResult answers without inspecting it.
 */
public interface OperationContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {

        Observable<BaseResult> findPassword(HashMap<String,Object> options);     // 找回密码
        Observable<BaseResult> sendVerificationCode(HashMap<String,Object> options);    // 发送验证码
    }

    /**
     * 回传数据
     */
    interface View extends BaseView{
        void showFindPasswordResult(BaseResult baseResult);

        void showCodeResult(BaseResult baseResult);

    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void findPassword(HashMap<String, Object> options); // 找回密码

        public abstract void sendVerificationCode(HashMap<String, Object> options); // 发送验证码
    }

}
