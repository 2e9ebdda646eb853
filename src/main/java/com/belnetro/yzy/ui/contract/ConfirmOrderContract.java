/*
 * Sets out the order-confirmation screen's contract. There are five independent requests: order
 * details, default address, payment, freight and tips. Each presenter load has one model fetch of
 * the same name stem, and that fetch's Observable element type is exactly what one view callback
 * takes. None of the callbacks depends on another having run first.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.entity.PayEntity;
import com.belnetro.yzy.entity.ReturnFreightEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface ConfirmOrderContract {
    interface ConfirmOrderView extends BaseView {
        void showDefaultAddress(AddressDefaultEntity addressDefaultEntity);

        void showConfirmOrder(ConfirmOrderEntity confirmOrderEntity);

        /**
         * Receives the PayEntity that fetchPay emits. loadPay is the presenter method paired with
         * it.
         */
        void showPay(PayEntity payEntity);

        /**
         * Receives the ReturnFreightEntity that fetchFreight emits, paired with loadFreight.
         */
        void showFreight(ReturnFreightEntity freight);

        void showTips(TipsEntity tips);
    }

    interface ConfirmOrderModel extends BaseModel {
        Observable<ConfirmOrderEntity> fetchConfirmOrder(HashMap<String, Object> map);

        Observable<AddressDefaultEntity> fetchDefaultAddress(HashMap<String, Object> map);

        Observable<PayEntity> fetchPay(HashMap<String, Object> map);

        Observable<ReturnFreightEntity> fetchFreight(HashMap<String, Object> map);

        Observable<TipsEntity> fetchTips(HashMap<String, Object> map);
    }

    abstract class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView, ConfirmOrderModel> {
        public abstract void loadConfirmOrder(HashMap<String, Object> map);

        public abstract void loadDefaultAddress(HashMap<String, Object> map);

        public abstract void loadPay(HashMap<String, Object> map);

        public abstract void loadFreight(HashMap<String, Object> map);

        public abstract void loadTips(HashMap<String, Object> map);
    }
}
