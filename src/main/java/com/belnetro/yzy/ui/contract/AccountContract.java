/*
 * Declares the account screen's MVP contract. Each Model method takes an options map and returns
 * an RxJava Observable, and the View receives either an AccountEntity or a BaseResult. Binding a
 * phone, changing the password, logging out and deleting the account all yield BaseResult. The
 * View has one showResult for all four, so the callback alone does not tell which request it
 * answers.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface AccountContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<AccountEntity> fetchAccount(HashMap<String, Object> options); // 获取用户登录信息
        Observable<BaseResult> requestBindPhone(HashMap<String,Object> options); // 设置绑定手机号
        Observable<BaseResult> requestChangePassword(HashMap<String,Object> options); // 修改密码
        Observable<BaseResult> requestLogout(HashMap<String,Object> options); // 退出登录
        Observable<BaseResult> requestDeleteAccount(HashMap<String,Object> options); // 注销账号
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showAccount(AccountEntity dataList); // 返回用户登录信息
        void showResult(BaseResult baseResult);   // 返回请求设置结果
    }

    /**
     * Parameterized with this contract's own View and Model, so a subclass works against the
     * nested interfaces above.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadAccount(HashMap<String, Object> options);

        public abstract void bindPhone(HashMap<String, Object> options);

        public abstract void changePassword(HashMap<String, Object> options);

        public abstract void logout(HashMap<String, Object> options);

        public abstract void deleteAccount(HashMap<String, Object> options);

    }

}
