/*
 * Declares a single-request MVP contract: loadRanking takes an options map, and fetchRanking takes
 * the same kind of map and returns an Observable of RankingEntity. showRanking receives a
 * RankingEntity.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.RankingEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface RankingContract {
    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<RankingEntity> fetchRanking(HashMap<String, Object> options); // 获取排行榜信息
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showRanking(RankingEntity rankingEntity); // 返回排行榜信息

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadRanking(HashMap<String, Object> options);

    }
}
