/*
 * Declares a token MVP contract with two steps. Loading a token gives a plain String, which the
 * Model emits and showToken receives. Submitting one yields a BaseResult for showResult. Both
 * steps take options maps, and each Model request returns an Observable.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface TokenContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<String> fetchToken(HashMap<String,Object> options);      // 获取令牌
        Observable<BaseResult> requestSubmitToken(HashMap<String, Object> options); // 提交令牌
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showToken(String token);  // 返回令牌
        void showResult(BaseResult baseResult); // 返回提交结果
    }

    abstract class Presenter extends BasePresenter<TokenContract.View, TokenContract.Model> {
        public abstract void loadToken(HashMap<String, Object> options); // 获取令牌

        public abstract void submitToken(HashMap<String, Object> options); // 提交令牌
    }

}
