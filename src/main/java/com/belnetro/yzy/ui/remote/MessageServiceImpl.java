/*
 * Serves MessageContract with two message fetches and a mark-read request. Each one passes the map
 * to ApiService unchanged and keeps no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MessageClassEntity;
import com.belnetro.yzy.entity.MessageEntity;
import com.belnetro.yzy.ui.contract.MessageContract;

import java.util.HashMap;

import rx.Observable;

public class MessageServiceImpl implements MessageContract.Model {

    @Override
    public Observable<MessageEntity> fetchMessages(HashMap<String, Object> params) {
        return ApiService.getInstance().getMessageTypeInfo(params);
    }

    @Override
    public Observable<MessageClassEntity> fetchMessageClasses(HashMap<String, Object> params) {
        // Returns MessageClassEntity, which is a different type from the MessageEntity that
        // fetchMessages yields.
        return ApiService.getInstance().getMessageList(params);
    }

    @Override
    public Observable<BaseResult> requestMarkRead(HashMap<String, Object> params) {
        // Only a BaseResult comes back; fetch again to see the read state.
        return ApiService.getInstance().markMessagesRead(params);
    }

}
