/*
 * Serves ReplyContract with two code-related ApiService calls, each passing the map through
 * unchanged and keeping no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ReplyContract;

import java.util.HashMap;

import rx.Observable;

public class LoginServiceImpl implements ReplyContract.Model {

    @Override
    public Observable<String> requestReplies(HashMap<String, Object> params) {
        // The reply comes back as a raw String, not a BaseResult, so the caller must read it
        // itself.
        return ApiService.getInstance().checkAuthCode(params);
    }

    @Override
    public Observable<BaseResult> postReply(HashMap<String, Object> params) {
        // Shares ApiService.sendVerificationCode with PasswordServiceImpl, UserProfileServiceImpl
        // and UserServiceImpl.
        return ApiService.getInstance().sendVerificationCode(params);
    }

}
