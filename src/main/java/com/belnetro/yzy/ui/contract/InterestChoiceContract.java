/*
 * Declares the interest-choice MVP contract in two steps. Loading the choice list yields an
 * InsterstChoiceEntity for showChoices, and submitting choices yields a BaseResult for showResult.
 * Both presenter methods and both Model requests take an options map, and each Model request
 * returns an Observable.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.InsterstChoiceEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface InterestChoiceContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<InsterstChoiceEntity> fetchChoices(HashMap<String,Object> options); // 获取兴趣选择列表
        Observable<BaseResult> requestSubmitChoices(HashMap<String, Object> options); // 提交兴趣选择
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showResult(BaseResult baseResult);  // 返回提交结果
        void showChoices(InsterstChoiceEntity insterstChoiceEntity); // 返回兴趣选择列表
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadChoices(HashMap<String, Object> options);

        public abstract void submitChoices(HashMap<String, Object> options);

    }

}
