/*
 * Declares the single-order MVP contract: loading an order's detail and then cancelling,
 * refunding, confirming receipt, deleting or commenting on it. Each presenter method takes only an
 * options map, with no position, and each Model request takes the same kind of map and returns an
 * Observable. Cancel, refund, confirm and delete each have a dedicated View callback. No callback
 * is named for commenting, and showResult is the one general BaseResult callback.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MyOrderDetailContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<MyOrderDetalisEntity> fetchOrderDetail(HashMap<String,Object> options);  // 获取我的订单详情
        Observable<BaseResult> requestCancelOrder(HashMap<String,Object> options); // 取消订单
        Observable<BaseResult> requestRefundOrder(HashMap<String,Object> options); // 申请退款
        Observable<BaseResult> requestConfirmOrder(HashMap<String,Object> options); // 确认收货
        Observable<BaseResult> requestDeleteOrder(HashMap<String,Object> options); // 删除订单
        Observable<BaseResult> requestCommentOrder(HashMap<String,Object> options); // 评论订单

    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        /**
         * The general BaseResult callback, alongside the four action-specific callbacks that take
         * the same type.
         */
        void showResult(BaseResult baseResult); // 返回请求结果
        void showOrderDetail(MyOrderDetalisEntity orderDetailEntity);  // 返回订单详情
        void showCancelResult(BaseResult baseResult); // 返回取消订单结果
        void showRefundResult(BaseResult baseResult); // 返回申请退款结果
        void showConfirmResult(BaseResult baseResult); // 返回确认收货结果
        void showDeleteResult(BaseResult baseResult); // 返回删除订单结果
    }

    abstract class Presenter extends BasePresenter<MyOrderDetailContract.View, MyOrderDetailContract.Model> {
        public abstract void loadOrderDetail(HashMap<String, Object> options); // 加载订单详情
        public abstract void cancelOrder(HashMap<String, Object> options); // 取消订单
        public abstract void refundOrder(HashMap<String, Object> options); // 申请退款
        public abstract void confirmOrder(HashMap<String, Object> options); // 确认收货
        public abstract void deleteOrder(HashMap<String, Object> options); // 删除订单
        public abstract void commentOrder(HashMap<String, Object> options); // 评论订单
    }

}
