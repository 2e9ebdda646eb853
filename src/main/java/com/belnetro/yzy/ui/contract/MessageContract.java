/*
 * Declares the message screen's MVP contract: messages and message classes load through options
 * maps into showMessages and showMessageClasses. loadMessagePage also takes a position and an id.
 * showMessageResult is the only callback that carries those two ints, alongside a BaseResult of
 * the kind requestMarkRead returns.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MessageClassEntity;
import com.belnetro.yzy.entity.MessageEntity;

import java.util.HashMap;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface MessageContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<MessageEntity> fetchMessages(HashMap<String,Object> options);  // 获取消息信息
        Observable<MessageClassEntity> fetchMessageClasses(HashMap<String,Object> options); // 获取消息分类
        Observable<BaseResult> requestMarkRead(HashMap<String,Object> options); // 标记消息已读
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showMessageResult(BaseResult baseResult, int position, int id); // 返回消息结果
        void showMessageClasses(MessageClassEntity MessageClassEntity); // 返回消息分类
        void showMessages(MessageEntity messageEntity);  // 返回消息信息


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMessages(HashMap<String,Object> options);

        /**
         * The position and id here match the two int parameters of showMessageResult, in the same
         * order.
         */
        public abstract void loadMessagePage(HashMap<String,Object> options, int position,int id);

        public abstract void loadMessageClasses(HashMap<String,Object> options);

    }

}
