package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.FansAndFollowEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

/**
 * Contract for the signed-in user's profile and follow list. fetchProfile returns the shared
 * UserEntity type that UserContract and ProfileContract also use.
 */
public interface FansContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<UserEntity> fetchProfile(HashMap<String,Object> options); // 获取用户信息
        Observable<FansAndFollowEntity> fetchFansAndFollow(HashMap<String,Object> options); // 获取关注列表
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showUser(UserEntity userEntity); // 返回用户信息
        void showFansAndFollow(FansAndFollowEntity fansAndFollowEntity); // 返回关注列表
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadProfile(HashMap<String, Object> options); // 加载用户信息
        /**
         * Its results arrive as a FansAndFollowEntity in showFansAndFollow, separate from
         * showUser.
         */
        public abstract void loadFollowList(HashMap<String, Object> options); // 加载关注列表

    }

}
