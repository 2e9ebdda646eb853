package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.ui.contract.UpdateVersionContract;

import g.g_2;

/**
 * Takes no parameters. Shares ApiService.getUpdateVersion with
 * AppMiscServiceImpl.fetchUpdateVersion.
 */
public class VersionServiceImpl implements UpdateVersionContract.Model {
    @Override
    public g_2<UpdateVersionEntity> requestUpdateVersion() {
        return ApiService.getInstance().getUpdateVersion();
    }
}
