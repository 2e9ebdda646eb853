/*
 * Drives an order screen: each action takes a parameter map and returns a BaseResult Observable,
 * and the presenter has one method per Model request.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * Order list, detail and actions. All five requests return BaseResult; the view has a callback for
 * each.
 */
public interface OrderContract {

    interface View2 extends BaseView {
        void showOrderListResult(BaseResult baseResult);
        void showOrderDetailResult(BaseResult baseResult);
        void showOrderPayResult(BaseResult baseResult);
        /**
         * Of the five callbacks, this one has no action in its name; since every callback takes
         * the same BaseResult type, which one the presenter calls is the only signal of which
         * action finished.
         */
        void showResult(BaseResult baseResult);
        void showConfirmResult(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        Observable<BaseResult> requestOrderList(HashMap<String, Object> map);
        Observable<BaseResult> requestOrderDetail(HashMap<String, Object> map);
        /**
         * Cancel and confirm take the same map type as the list and detail fetches, so the order
         * is identified only by the map's entries.
         */
        Observable<BaseResult> requestCancelOrder(HashMap<String, Object> map);
        Observable<BaseResult> requestConfirmOrder(HashMap<String, Object> map);
        Observable<BaseResult> requestPayOrder(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchOrderList(HashMap<String,Object> params);
        public abstract void fetchOrderDetail(HashMap<String,Object> params);
        public abstract void cancelOrder(HashMap<String,Object> params);
        public abstract void confirmOrder(HashMap<String,Object> params);
        public abstract void payOrder(HashMap<String,Object> params);
    }
}
