/*
 * A generic single request: a parameter map goes in and one BaseResult comes out through
 * showSimpleResult, usable by any screen that needs only that result.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface SimpleResultContract {

    interface View2 extends BaseView {
        void showSimpleResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        Observable<BaseResult> requestSimpleResult(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchSimpleResult(HashMap<String,Object> params);
    }
}
