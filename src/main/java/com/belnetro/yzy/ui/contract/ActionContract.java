/*
 * Declares a one-request MVP contract: performAction takes an options map, and the Model's
 * requestAction takes the same kind of map and returns an Observable of BaseResult. BaseResult is
 * also the type the View's showResult accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface ActionContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<BaseResult> requestAction(HashMap<String,Object> options); // 提交请求
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showResult(BaseResult baseResult); // 返回请求结果

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void performAction(HashMap<String, Object> options);

    }

}
