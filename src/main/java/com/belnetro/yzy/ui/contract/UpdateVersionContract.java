/*
 * Checks for an app update with no parameters and passes the UpdateVersionEntity to View2.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface UpdateVersionContract {

    interface View2 extends BaseView {
        void showUpdateVersion(UpdateVersionEntity updateVersionEntity);
    }

    interface Model extends BaseModel {
        /**
         * Takes no arguments, unlike the other Model requests in this package, so the request's
         * inputs are fixed by the implementation.
         */
        Observable<UpdateVersionEntity> requestUpdateVersion();
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void checkUpdate();
    }
}
