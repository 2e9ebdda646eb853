/*
 * Defines the cart screen's MVP contract: loading the cart and commodities, editing and deleting
 * cart items, and saving a commodity as a collection. Each model call takes a parameter map and
 * returns an RxJava Observable, and the presenter base class binds CartCommodityView to
 * CartCommodityModel. Item edits carry extra screen context that the model never sees.
 */
package com.belnetro.yzy.ui.contract;

import android.view.View;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CartEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface CartCommodityContract {
    interface CartCommodityView extends BaseView {
        void showResult(BaseResult result);

        void showCart(CartEntity cart);

        void showCommodity(CommodityEntity commodity);

        /**
         * The five values after result are the same ones updateCartItem takes. editCartItem gets
         * only the map, so they reach this callback only if the presenter hands them through,
         * letting the view update the right row and widget.
         */
        void showItemResult(BaseResult result, int position, int action, View view, String cartId, String commodityId);

        /**
         * Deletions report here and not through showResult, so the view can tell a delete reply
         * from a collection reply.
         */
        void showDeleteResult(BaseResult result);
    }

    interface CartCommodityModel extends BaseModel {
        Observable<CartEntity> fetchCart(HashMap<String, Object> map);

        Observable<CommodityEntity> fetchCommodity(HashMap<String, Object> map);

        Observable<BaseResult> deleteCartItem(HashMap<String, Object> map);

        Observable<BaseResult> editCartItem(HashMap<String, Object> map);

        /**
         * The presenter exposes this as collectCommodity. Its BaseResult has no callback of its
         * own besides showResult.
         */
        Observable<BaseResult> saveCollection(HashMap<String, Object> map);
    }

    abstract class CartCommodityPresenter extends BasePresenter<CartCommodityView, CartCommodityModel> {
        public abstract void loadCartList(HashMap<String, Object> map);

        public abstract void updateCartItem(HashMap<String, Object> map, int position, int action, View view, String cartId, String commodityId);

        public abstract void deleteCartItem(HashMap<String, Object> map);

        public abstract void collectCommodity(HashMap<String, Object> map);

        public abstract void loadCommodities(HashMap<String, Object> map);
    }
}
