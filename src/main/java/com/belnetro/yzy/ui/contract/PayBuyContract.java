/*
 * Describes the buy-and-pay screen's contract: default address, order data, price, tips, and the
 * submit, cancel and confirm steps of a payment. Three model calls emit a PayBuyEntity and two
 * emit a plain String. The view therefore has three entity callbacks and two string callbacks, one
 * for messages and one for errors.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface PayBuyContract {
    interface PayBuyView extends BaseView {
        void showDefaultAddress(AddressDefaultEntity addressDefaultEntity);

        void showPayBuy(PayBuyEntity payBuy);

        void showTips(TipsEntity tips);

        /**
         * Receives what fetchPayPrice emits, which is the same PayBuyEntity type as showPayBuy.
         * The callback, not the type, tells a price update apart from the order data.
         */
        void showPayPrice(PayBuyEntity payPrice);

        /**
         * Receives fetchPayConfirm's PayBuyEntity, the result of confirmPayBuy.
         */
        void showPayResult(PayBuyEntity payConfirm);

        void showPayMessage(String t);

        void showPayError(String t);
    }

    interface PayBuyModel extends BaseModel {
        Observable<AddressDefaultEntity> fetchDefaultAddress(HashMap<String, Object> map);

        /**
         * Emits a raw String rather than an entity, as does fetchPayCode. Callers must interpret
         * the text themselves.
         */
        Observable<String> fetchPayText(HashMap<String, Object> map);

        Observable<String> fetchPayCode(HashMap<String, Object> map);

        Observable<PayBuyEntity> fetchPayBuy(HashMap<String, Object> map);

        Observable<PayBuyEntity> fetchPayPrice(HashMap<String, Object> map);

        Observable<PayBuyEntity> fetchPayConfirm(HashMap<String, Object> map);

        Observable<TipsEntity> fetchTips(HashMap<String, Object> map);
    }

    abstract class PayBuyPresenter extends BasePresenter<PayBuyView, PayBuyModel> {
        public abstract void loadDefaultAddress(HashMap<String, Object> map);

        public abstract void loadPayBuy(HashMap<String, Object> map);

        public abstract void loadPayPrice(HashMap<String, Object> map);

        public abstract void submitPayBuy(HashMap<String, Object> map);

        /**
         * Cancel has no model method of its own name. Its reply can reach the view only through
         * one of the existing callbacks.
         */
        public abstract void cancelPayBuy(HashMap<String, Object> map);

        public abstract void confirmPayBuy(HashMap<String, Object> map);

        public abstract void loadTips(HashMap<String, Object> map);
    }
}
