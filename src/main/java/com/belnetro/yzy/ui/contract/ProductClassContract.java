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
         * Adding to the cart has its own showCartResult. Keep the two callbacks apart so a cart
         * reply is not handled as the favourite's.
         */
        void showResult(BaseResult result);

        void showProductClasses(ProductclassEntity productClasses);

        void showCartResult(BaseResult result);

        void showDeposit(DepositEntity deposit);
    }

    /**
     * Adding to the cart, the favourite and the deposit lookup sit beside class loading, so one
     * presenter serves both parts of the screen.
     */
    interface ProductClassModel extends BaseModel {
        Observable<ProductclassEntity> fetchProductClasses(HashMap<String, Object> map);

        Observable<BaseResult> addCartItem(HashMap<String, Object> map);

        Observable<DepositEntity> fetchDeposit(HashMap<String, Object> map);

        Observable<BaseResult> saveCollection(HashMap<String, Object> map);
    }

    abstract class ProductClassPresenter extends BasePresenter<ProductClassView, ProductClassModel> {
        public abstract void loadProductClasses(HashMap<String, Object> map);

        public abstract void loadDeposit(HashMap<String, Object> map);

        public abstract void toggleCollection(HashMap<String, Object> map);

        public abstract void addToCart(HashMap<String, Object> map);
    }
}
