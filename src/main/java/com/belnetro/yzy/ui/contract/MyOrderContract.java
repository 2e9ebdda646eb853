/*
 * Declares the order-list MVP contract: loading orders, loading more with a position, cancelling
 * an order and confirming receipt. Model requests take options maps and return Observables. The
 * cancel and confirm callbacks each carry an int position, matching the position parameter of
 * cancelOrder and confirmOrder, and showOrderResult also carries a position.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MyOrderContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<MyOrderEntity> fetchOrders(HashMap<String,Object> options);  // 获取我的订单
        Observable<BaseResult> requestCancelOrder(HashMap<String,Object> options); // 取消订单
        Observable<BaseResult> requestConfirmOrder(HashMap<String,Object> options); // 确认收货
        Observable<BaseResult> requestDeleteOrder(HashMap<String,Object> options); // 删除订单

    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showOrderResult(BaseResult baseResult, int position); // 返回请求结果
        void showOrders(MyOrderEntity orderEntity);  // 返回订单信息
        void showCancelResult(BaseResult baseResult, int position); // 返回取消订单结果
        void showConfirmResult(BaseResult baseResult, int position); // 返回确认收货结果
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadOrders(HashMap<String, Object> options); // 加载订单
        /**
         * Takes a position that loadOrders lacks, while showOrders takes none, so among the
         * callbacks only the result callbacks carry a position.
         */
        public abstract void loadMoreOrders(HashMap<String, Object> options, int position); // 加载更多订单
        public abstract void cancelOrder(HashMap<String, Object> options, int position); // 取消订单
        public abstract void confirmOrder(HashMap<String, Object> options, int position); // 确认收货
    }

}
