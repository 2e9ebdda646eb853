/*
 * Handles releases: listing and loading them, following, praising and deleting. Every request runs
 * on the io scheduler, reports on the Android main thread, adds its subscription to disposables,
 * and on failure logs under tag and calls view.showError. loadReleases and fetchReleaseByType
 * share one rule for choosing virtualuser_id and the model call: own releases whose id equals the
 * partner id go to one call, own releases with another id to a second, and all others to a third.
 * deleteRelease alone calls ApiService directly instead of the model and turns its BaseResponse
 * into a BaseResult.
 */
package com.belnetro.yzy.ui.presenter;

import android.text.TextUtils;

import com.example.module_base.rx.BaseObserver;
import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.BusinessReleaseEntity;
import com.belnetro.yzy.ui.contract.BusinessReleaseContract;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.utils.LogUtils;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;

public class BusinessPresenter extends BusinessReleaseContract.Presenter {

    /**
     * Log tag holding the simple name of the runtime class, used by every _onError in this
     * presenter.
     */
    public String tag = getClass().getSimpleName();

    @Override
    public void loadReleases(HashMap<String, Object> map, String virtualuserId, boolean isOwn) {
        // One observer serves all three branches below; only one branch runs per call, and the
        // reply is cast to String and handed raw to view.showReleases.
        BaseObserver mobserver = new BaseObserver(getContext(),false) {
            @Override
            protected void _onNext(Object t) throws JSONException {
                onSuccess((String) t);
            }

            protected void onSuccess(String releases) {
                view.showReleases(releases);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.logError(tag, msg);
                view.showError(msg);
            }
        };
        // Example: isOwn true and virtualuserId equal to the partner id set virtualuser_id to the
        // current user's virtual id and call requestReleaseList; isOwn true with any other id,
        // null included since equals then returns false, sends that id to requestReleaseFilter.
        if (isOwn) {
            //如果是自己的
            if (UserUtils.getPartnerId().equals(virtualuserId)) {
                // put overwrites any virtualuser_id the caller already set, and the caller's own
                // map is changed in place.
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                disposables.add(model.requestReleaseList(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(mobserver));
            } else {
                map.put("virtualuser_id", virtualuserId);
                disposables.add(model.requestReleaseFilter(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(mobserver));
            }
        } else {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the current
            // user's virtual id before requestReleaseText is called.
            if (!TextUtils.isEmpty(virtualuserId)) {
                map.put("virtualuser_id", virtualuserId);
            } else {
                map.put("virtualuser_id", UserUtils.getVirtualUserId());

            }
            disposables.add(model.requestReleaseText(map)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(mobserver));
        }
    }

    @Override
    public void fetchReleaseDetail(HashMap<String, Object> map, boolean isDelete, BusinessReleaseEntity entity) {
        // Goes through requestFollow. isDelete and entity are not sent; they are only
        // handed back to the view with the result.
        disposables.add(model.requestFollow(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        // The cast assumes requestFollow emits a BaseResult here, the same type
                        // toggleFollow expects from it.
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        // isDelete and entity are parameters the anonymous observer captures,
                        // which Java allows because neither is reassigned; they are read only when
                        // the reply arrives.
                        view.showReleaseDetailResult(result, isDelete,entity);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }


    @Override
    public void praiseRelease(HashMap<String, Object> map, int position, int count) {
        // Calls togglePraise. position and count are not sent; they are echoed to the view
        // so it can update that row.
        disposables.add(model.togglePraise(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        view.showPraiseResult(result, position, count);
                        // Example: msg "ok" with score 5 shows the toast "ok 获得5积分" (earned 5
                        // points); a score of 0 or below shows none. The view is updated before
                        // this check either way.
                        if (result.getScore() > 0) {
                            ToastUtils.showToast(result.getMsg() + " 获得" + result.getScore() + "积分", 1000);
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

    @Override
    public void fetchReleaseByType(String virtualuserId, boolean isOwn) {
        // Built with true as its second argument, unlike the observer in loadReleases; each reply
        // is cast to BusinessReleaseEntity for view.showRelease.
        BaseObserver mobserver = new BaseObserver(getContext(),true) {
            @Override
            protected void _onNext(Object t) throws JSONException {
                onSuccess((BusinessReleaseEntity) t);
            }

            protected void onSuccess(BusinessReleaseEntity userEntity) {
                view.showRelease(userEntity);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.logError(tag, msg);
                view.showError(msg);
            }
        };
        // This method builds its own map: FKEY gets the stored key, and
        // login_virtualuser_id always holds the current user's virtual id, whatever virtualuserId
        // is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        map.put("login_virtualuser_id", UserUtils.getVirtualUserId());

        // Same choice as in loadReleases, with requestReleaseDetail, requestReleaseEdit and
        // requestReleaseEntity in place of the list, filter and text calls.
        if (isOwn) {
            //如果是自己的
            if (UserUtils.getPartnerId().equals(virtualuserId)) {
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                disposables.add(model.requestReleaseDetail(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(mobserver));
            } else {
                map.put("virtualuser_id", virtualuserId);
                disposables.add(model.requestReleaseEdit(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(mobserver));
            }
        } else {
            // Example: isOwn false with virtualuserId null or "" makes virtualuser_id equal to
            // login_virtualuser_id, both being the current user's virtual id.
            if (!TextUtils.isEmpty(virtualuserId)) {
                map.put("virtualuser_id", virtualuserId);
            } else {
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
            }
            disposables.add(model.requestReleaseEntity(map)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(mobserver));
        }

    }

    @Override
    public void deleteRelease(HashMap<String, Object> map) {
        // Goes to ApiService directly, so model takes no part and the reply arrives as a
        // BaseResponse instead of a BaseResult.
        disposables.add(ApiService.getInstance().deleteUserTopic(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(), false) {

                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        onSuccess((BaseResponse) t);
                    }

                    protected void onSuccess(BaseResponse response) throws JSONException {
                        // Only the code and message are copied into a new BaseResult, giving
                        // showDeleteResult the same type the other replies use.
                        BaseResult result = new BaseResult();
                        // The code arrives as a String: "0" becomes 0, while a null or non-numeric
                        // code makes Integer.parseInt throw NumberFormatException, so
                        // showDeleteResult is not reached.
                        result.setResultCode(Integer.parseInt(response.getResultCode()));
                        result.setMsg(response.getMsg());
                        view.showDeleteResult(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

    @Override
    public void toggleFollow(HashMap<String, Object> map) {
        // Sends the same model call as fetchReleaseDetail; only the view callback differs.
        disposables.add(model.requestFollow(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(getContext(),false) {
                    @Override
                    protected void _onNext(Object t) throws JSONException {
                        onSuccess((BaseResult) t);
                    }

                    protected void onSuccess(BaseResult result) {
                        // Success goes to view.showFollowResult, not showDeleteResult, so the view can tell a
                        // follow from the other BaseResult replies.
                        view.showFollowResult(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        LogUtils.logError(tag, msg);
                        view.showError(msg);
                    }
                }));
    }

}
