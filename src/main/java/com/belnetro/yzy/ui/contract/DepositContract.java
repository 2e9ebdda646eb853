/*
 * Defines the deposit screen's contract: loading and paying a deposit, following, and fetching a
 * comment ranking. Model calls return RxJava Observables keyed by parameter maps, and the
 * presenter base class is typed with DepositView and DepositModel.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface DepositContract {
    interface DepositView extends BaseView {
        /**
         * This is the only BaseResult callback here, so the follow outcome arrives through it.
         */
        void showResult(BaseResult result);

        void showDeposit(DepositEntity deposit);

        void showCommentRanking(NewPingLunPaiHangBang data);

        /**
         * Has no parameters, so the view learns only that some request failed, not which one.
         */
        void onRequestFailed();
    }

    interface DepositModel extends BaseModel {
        Observable<DepositEntity> fetchDeposit(HashMap<String, Object> map);

        /**
         * Both this and fetchDeposit emit a DepositEntity, and showDeposit is the only view
         * callback of that type. Whichever one a presenter method uses, the result lands there.
         */
        Observable<DepositEntity> fetchDepositInfo(HashMap<String, Object> map);

        Observable<BaseResult> requestFollow(HashMap<String, Object> map);

        Observable<NewPingLunPaiHangBang> fetchCommentRanking(HashMap<String, Object> map);
    }

    abstract class DepositPresenter extends BasePresenter<DepositView, DepositModel> {
        public abstract void loadDeposit(HashMap<String, Object> map);

        public abstract void payDeposit(HashMap<String, Object> map);

        public abstract void toggleFollow(HashMap<String, Object> map);

        public abstract void loadCommentRanking(HashMap<String, Object> map);
    }
}
