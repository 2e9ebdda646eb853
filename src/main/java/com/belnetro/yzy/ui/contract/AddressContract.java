/*
 * Declares the MVP pieces for managing addresses: a View2 that receives results, a Model whose
 * requests take a parameter map and return RxJava 1 Observables, and a Presenter bound to both
 * through BasePresenter's type arguments.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.AddressEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface AddressContract {

    interface View2 extends BaseView {
        void showAddress(AddressEntity addressEntity);
        void showAddressResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        Observable<AddressEntity> requestAddress(HashMap<String, Object> map);
        /**
         * Saving and deleting both emit BaseResult, and View2 has the single showAddressResult
         * callback for that type, so the signatures alone do not tell the view which action
         * finished.
         */
        Observable<BaseResult> requestSaveAddress(HashMap<String, Object> map);
        Observable<BaseResult> requestDeleteAddress(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchAddress(HashMap<String,Object> params);
        public abstract void saveAddress(HashMap<String,Object> params);
        public abstract void deleteAddress(HashMap<String,Object> params);
    }
}
