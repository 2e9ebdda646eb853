package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.ProductclassEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface ProductClassContract {
    interface ProductClassView extends BaseView {
        /**
         * Deposit submissions have their own showDepositResult. Keep the two callbacks apart so a
         * deposit reply is not handled as a generic one.
         */
        void showResult(BaseResult result);

        void showProductClasses(ProductclassEntity productClasses);

        void showDepositResult(BaseResult result);

        void showDeposit(DepositEntity deposit);
    }

    /**
     * Deposit submit, refund and lookup sit beside class loading, so one presenter serves both
     * parts of the screen.
     */
    interface ProductClassModel extends BaseModel {
        Observable<ProductclassEntity> fetchProductClasses(HashMap<String, Object> map);

        Observable<BaseResult> submitDepositRequest(HashMap<String, Object> map);

        Observable<DepositEntity> fetchDeposit(HashMap<String, Object> map);

        Observable<BaseResult> refundDepositRequest(HashMap<String, Object> map);
    }

    abstract class ProductClassPresenter extends BasePresenter<ProductClassView, ProductClassModel> {
        public abstract void loadProductClasses(HashMap<String, Object> map);

        public abstract void submitDeposit(HashMap<String, Object> map);

        public abstract void refundDeposit(HashMap<String, Object> map);

        public abstract void loadDeposit(HashMap<String, Object> map);
    }
}
