/*
 * Declares an MVP contract that groups four requests: customer-service info, payment info, a
 * version update and a real-name tip. fetchServiceInfo and fetchUpdateVersion take no arguments,
 * matching the argument-free loadServiceInfo and checkUpdate. The other two take options maps, and
 * each Model request returns an Observable.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.RenZhengTipEntity;
import com.belnetro.yzy.entity.UpdateVersionEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MiscContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<String> fetchServiceInfo();  // 获取客服信息
        Observable<PayBuyEntity> fetchPayBuy(HashMap<String,Object> options);   // 获取支付信息
        Observable<UpdateVersionEntity> fetchUpdateVersion();  // 获取版本更新信息
        Observable<RenZhengTipEntity> fetchRealNameTip(HashMap<String,Object> options);  // 获取实名认证提示信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showRealNameTip(RenZhengTipEntity entity); // 返回实名认证提示信息
        void showUpdateVersion(UpdateVersionEntity entity); // 返回版本更新信息
        /**
         * The service info arrives as a plain String, the same type that fetchServiceInfo's
         * Observable emits, with no entity wrapping it.
         */
        void showServiceInfo(String info);
    }

    abstract class Presenter extends BasePresenter<MiscContract.View, MiscContract.Model> {

        public abstract void loadServiceInfo();

        public abstract void loadPayBuy(HashMap<String, Object> options);

        public abstract void checkUpdate();

        public abstract void loadRealNameTip(HashMap<String, Object> options);

    }

}
