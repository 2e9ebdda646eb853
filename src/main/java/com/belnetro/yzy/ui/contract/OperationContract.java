package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

/**
 * Favorite and unfavorite are separate requests with separate callbacks, so the view knows which
 * action a BaseResult answers without inspecting it.
 */
public interface OperationContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {

        Observable<BaseResult> requestFavorite(HashMap<String,Object> options);     // 请求收藏
        Observable<BaseResult> requestUnfavorite(HashMap<String,Object> options);    // 请求取消收藏
    }

    /**
     * 回传数据
     */
    interface View extends BaseView{
        void showFavoriteResult(BaseResult baseResult);

        void showUnfavoriteResult(BaseResult baseResult);

    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void favoriteItem(HashMap<String, Object> options); // 收藏物品

        public abstract void unfavoriteItem(HashMap<String, Object> options); // 取消收藏
    }

}
