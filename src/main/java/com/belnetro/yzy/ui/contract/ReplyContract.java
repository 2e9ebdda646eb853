/*
 * Loads replies and posts a reply from parameter maps, with separate callbacks for success, error
 * and the loaded list.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface ReplyContract {

    interface View2 extends BaseView {
        void showReplyResult(BaseResult baseResult);
        /**
         * Receives only a message String, so any other failure detail has to be folded into that
         * text.
         */
        void showReplyError(String msg);
        void showReplies(String replies);
    }

    interface Model extends BaseModel {
        /**
         * Emits the replies as a raw String body, the same type showReplies takes, so parsing is
         * left to the view side.
         */
        Observable<String> requestReplies(HashMap<String, Object> map);
        Observable<BaseResult> postReply(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void fetchReplies(HashMap<String,Object> params);
        public abstract void submitReply(HashMap<String,Object> params);
    }
}
