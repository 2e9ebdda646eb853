/*
 * Loads topics for an indexed position; the Model has one request, emitting ReMenTopicEntity,
 * while View2 has two callbacks, each taking an index.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicHotEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface TopicContract {

    interface View2 extends BaseView {
        void showHotTopics(ReMenTopicEntity reMenTopicEntity, int index);
        /**
         * TopicHotEntity has no Model request here, so this callback is fed from somewhere other
         * than requestTopics.
         */
        void showTopicHot(TopicHotEntity topicHotEntity, int index);
    }

    interface Model extends BaseModel {
        Observable<ReMenTopicEntity> requestTopics(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchTopics(HashMap<String,Object> params, int index);
    }
}
