package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ReplyContract;

import java.util.HashMap;

import g.g_2;

public class LoginServiceImpl implements ReplyContract.Model {

    /**
     * Replies arrive as a raw String rather than an entity, so no parsing happens here.
     */
    @Override
    public g_2<String> requestReplies(HashMap<String, Object> params) {
        return ApiService.getInstance().getReplies(params);
    }

    @Override
    public g_2<BaseResult> postReply(HashMap<String, Object> params) {
        return ApiService.getInstance().sendVerifyCode(params);
    }

}
