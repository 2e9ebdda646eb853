/*
 * Shows recommended stars six at a time in a three-column grid and lets the user follow or
 * unfollow them one request at a time. Continue or skip submits the interestIds, sex and birthday
 * extras from the intent. Two fields hold the shared state. pageNo moves forward with the rotate
 * button and goes back to 1 when a later page comes back empty. following holds the star whose
 * request is still pending and blocks new taps until showIDoStatus or showError clears it. A
 * successful submit opens MainActivity and closes this screen.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.adapter.SelectIdoAdpater;
import com.belnetro.yzy.ui.contract.IDoContract;
import com.belnetro.yzy.ui.presenter.DoEntityPresenter;
import com.belnetro.yzy.ui.remote.DoListServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Onboarding's last step: follow recommended stars (liner_rotate shows the next batch), then
 * login_btn, or skip (right_txt/right_img), saves the interests, sex and birthday of the steps
 * before and opens the main screen.
 */
public class SelectStarActivity extends BaseActivity<DoEntityPresenter, DoListServiceImpl> implements IDoContract.View2 {
    private static final int PAGE_SIZE = 6;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView imageClose;
    RecyclerView recyclerView;
    Button loginBtn;
    ImageView iamgeRotate;
    LinearLayout linerRotate;
    private SelectIdoAdpater adapter;
    /**
     * A page index that starts at 1. loadStars reads it; only onViewClicked and showIDo change it.
     */
    private int pageNo = 1;
    /**
     * Set when a follow request is sent and cleared by showIDoStatus or showError. While it is
     * set, further follow taps are ignored.
     */
    private IDoEntity.DatasBean following;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_star;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText(R.string.select_star_title);
        rightTxt.setText(R.string.select_star_skip);
        imageClose.setVisibility(View.GONE);
        adapter = new SelectIdoAdpater();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> follow((IDoEntity.DatasBean) adapter.getData().get(position)));
    }

    @Override
    public void initData() {
        loadStars();
    }

    /**
     * Common fields of every request on this screen. Each call returns a new map, so callers can
     * add their own keys without affecting each other.
     */
    private HashMap<String, Object> fields() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        return map;
    }

    private void loadStars() {
        HashMap<String, Object> map = fields();
        map.put("pageNo", pageNo);
        map.put("pageSize", PAGE_SIZE);
        presenter.fetchIDo(map);
    }

    /**
     * attention_type 1 unfollows a followed star, 0 follows.
     */
    private void follow(IDoEntity.DatasBean star) {
        if (following != null) {
            return;
        }
        // The star is kept so the answer can flip its flag. The flag itself changes only after a
        // successful answer.
        following = star;
        HashMap<String, Object> map = fields();
        map.put("idol_id", star.getIdol_id());
        map.put("attention_type", star.isIsAtted() ? 1 : 0);
        presenter.loadIDoStatus(map);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liner_rotate:
                // Example: on page 3 a tap asks for page 4. If page 4 comes back empty, showIDo
                // starts again at page 1.
                pageNo++;
                loadStars();
                break;
            case R.id.right_txt:
            case R.id.right_img:
            // Skip and continue send the same submit. Interests, sex and birthday pass through as
            // the strings the intent carries, or null for a missing extra.
            case R.id.login_btn:
                HashMap<String, Object> map = fields();
                map.put("interestIds", getIntent().getStringExtra("interestIds"));
                map.put("sex", getIntent().getStringExtra("sex"));
                map.put("birthday", getIntent().getStringExtra("birthday"));
                presenter.submitIDo(map);
                break;
        }
    }

    /**
     * After the last batch the first comes again.
     */
    @Override
    public void showIDo(IDoEntity entity) {
        if (entity.getResultCode() != 1) {
            ToastUtils.showShortToast(entity.getMsg());
        } else if (entity.getDatas().isEmpty() && pageNo > 1) {
            pageNo = 1;
            loadStars();
        } else {
            adapter.setNewData(entity.getDatas());
        }
    }

    @Override
    public void showIDoStatus(BaseResult result) {
        ToastUtils.showShortToast(result.getMsg());
        // following is cleared before the result is checked, so a failed request also frees the
        // screen for another tap.
        IDoEntity.DatasBean star = following;
        following = null;
        if (result.getResultCode() == 1 && star != null) {
            // On success the local flag is flipped and the whole grid is redrawn, since the star's
            // row position is not kept.
            star.setIsAtted(!star.isIsAtted());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIDoResult(BaseResult result) {
        if (result.getResultCode() != 1) {
            ToastUtils.showShortToast(result.getMsg());
            return;
        }
        // With CLEAR_TOP, if MainActivity is already in the task, the screens above it are closed.
        // finish() closes this screen either way.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // Every failed request clears following, so a lost follow answer can't block later taps.
        following = null;
        ToastUtils.showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
