/*
 * Groups three requests for the IDo feature: loading an IDoEntity, reading a status and
 * submitting, each with its own presenter method and view callback.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface IDoContract {

    interface View2   extends BaseView {
        void showIDo(IDoEntity iDoEntity);
        /**
         * Status and submit both return BaseResult, so the separate callbacks are the only way the
         * view can tell which of the two calls answered.
         */
        void showIDoStatus(BaseResult baseResult);
        void showIDoResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        Observable<IDoEntity> requestIDo(HashMap<String, Object> map);
        Observable<BaseResult> requestIDoStatus(HashMap<String, Object> map);
        Observable<BaseResult> submitIDoRequest(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchIDo(HashMap<String,Object> params);
        public abstract void loadIDoStatus(HashMap<String,Object> params);
        public abstract void submitIDo(HashMap<String,Object> params);
    }
}
