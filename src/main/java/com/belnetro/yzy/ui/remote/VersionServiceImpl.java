/*
 * Has one parameterless call that uses the same ApiService.getUpdateVersion as
 * AppMiscServiceImpl.fetchUpdateVersion.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.ui.contract.UpdateVersionContract;

import rx.Observable;

public class VersionServiceImpl implements UpdateVersionContract.Model {
    @Override
    public Observable<UpdateVersionEntity> requestUpdateVersion() {
        return ApiService.getInstance().getUpdateVersion();
    }
}
