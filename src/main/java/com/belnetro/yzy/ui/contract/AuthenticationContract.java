/*
 * Requests an authentication check from a parameter map; the Model's Observable emits
 * AuthenticationResultEntity, the type View2's showAuthentication accepts.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.AuthenticationResultEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface AuthenticationContract {

    interface View2 extends BaseView {
        void showAuthentication(AuthenticationResultEntity authenticationResultEntity);
    }

    interface Model extends BaseModel {
        Observable<AuthenticationResultEntity> requestAuthentication(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * The presenter method and the Model request both take a HashMap of String to Object, so
         * the params can be handed on unchanged.
         */
        public abstract void fetchAuthentication(HashMap<String,Object> params);
    }
}
