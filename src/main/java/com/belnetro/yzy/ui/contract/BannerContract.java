/*
 * Loads banner data and a user record for one screen, with two independent Model requests whose
 * emitted types match View2's two callbacks one to one.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BannerEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface BannerContract {

    interface View2 extends BaseView {
        void showBanner(BannerEntity bannerEntity);
        void showBannerUser(UserEntity userEntity);
    }

    interface Model extends BaseModel {
        Observable<BannerEntity> requestBanners(HashMap<String, Object> map);
        /**
         * Emits the UserEntity from module_base, the same type ProfileContract2 and
         * UserInfoContract deliver, so banner screens reuse the shared user model.
         */
        Observable<UserEntity> requestUser(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchBanners(HashMap<String,Object> params);
        public abstract void fetchUserBanner(HashMap<String,Object> params);
    }
}
