/*
 * Declares the follow-list MVP contract for two kinds of followed accounts, each with a load and a
 * follow toggle. Model requests take options maps and return Observables. The presenter methods
 * add list positions and a follow flag, which the View callbacks take back alongside the response.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MyFollowContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<MyFollowIdoEntity> fetchMyFollowIdo(HashMap<String,Object> options);  // 获取我的关注
        Observable<MyFollowOfficialEntity> fetchMyFollowOfficial(HashMap<String, Object> options); // 获取官方关注
        Observable<BaseResult> requestFollowIdo(HashMap<String,Object> options)  ;     // 关注明星
        Observable<BaseResult> requestFollowOfficial(HashMap<String,Object> options)  ; // 关注官方
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        /**
         * The ints here come as position, then parentPosition, in the same order as
         * toggleFollowIdo's parameters.
         */
        void showFollowIdoResult(BaseResult baseResult, int position, boolean follow, int parentPosition); // 返回关注结果
        void showMyFollowIdo(MyFollowIdoEntity myFollowIdoEntity, int position); // 返回我的关注
        void showMyFollowOfficial(MyFollowOfficialEntity followOfficialEntity, int position); // 返回官方关注
        /**
         * Unlike showFollowIdoResult, this takes parentPosition before position, the reverse of
         * toggleFollowOfficial's parameter order.
         */
        void showFollowOfficialResult(BaseResult baseResult, int parentPosition, boolean follow, int position); // 返回关注结果
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMyFollowIdo(HashMap<String,Object> options, int position);

        public abstract void toggleFollowIdo(HashMap<String,Object> options, int position, boolean isFollowed, int parentPosition);

        public abstract void loadMyFollowOfficial(HashMap<String,Object> options, int position);

        public abstract void toggleFollowOfficial(HashMap<String,Object> options, int position, boolean isFollowing, int parentPosition);

    }

}
