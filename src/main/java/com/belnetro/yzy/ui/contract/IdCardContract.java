/*
 * Pairs loading an ID-card list with deleting an entry. The list arrives as an
 * IdCardListDataEntity, and the delete reply arrives as a BaseResult through showResult.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdCardListDataEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface IdCardContract {
    interface IdCardView extends BaseView {
        void showResult(BaseResult result);

        void showIdCardList(IdCardListDataEntity idCardList);
    }

    interface IdCardModel extends BaseModel {
        Observable<IdCardListDataEntity> fetchIdCardList(HashMap<String, Object> map);

        /**
         * Its BaseResult goes to showResult, the only view callback of that type. After a delete,
         * the list is not refreshed unless loadIdCardList is called again.
         */
        Observable<BaseResult> fetchDeleteResult(HashMap<String, Object> map);
    }

    abstract class IdCardPresenter extends BasePresenter<IdCardView, IdCardModel> {
        public abstract void loadIdCardList(HashMap<String, Object> map);

        public abstract void deleteIdCard(HashMap<String, Object> map);
    }
}
