/*
 * Hosts five tab pages behind a RadioGroup. Checking a button maps its id to an index in TAB_IDS.
 * showTab then hides every page it holds and shows that index's page, creating it on first use and
 * adding it under the tag "tab" plus the index. The launching or new intent's "tag" extra (0 when
 * absent) picks the tab by checking its button, which drives the same listener. showClassicHome
 * drops page 0 so it is rebuilt as the classic home.
 */
package com.belnetro.yzy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.ui.fragment.home.CartFragment;
import com.belnetro.yzy.ui.fragment.home.EntertainmentlFragment;
import com.belnetro.yzy.ui.fragment.home.HomeFragment;
import com.belnetro.yzy.ui.fragment.home.MeFragment;
import com.belnetro.yzy.ui.fragment.home.RecommendFragment;
import com.belnetro.yzy.ui.fragment.home.StarFragment;
import com.example.module_base.api.TypeUtil;
import com.obbedex.common.base.BaseActivity;

/**
 * 首页：推荐、娱乐、星踪、购物车、我的 五个标签页
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {

    /**
     * The order fixes each tab's index: the same index selects its slot in fragments, its tag
     * "tab"+index and its page in createTab, so reordering these ids changes all three together.
     */
    private static final int[] TAB_IDS = {R.id.tab_recommend, R.id.tab_entertainment, R.id.tab_star, R.id.tab_cart, R.id.tab_me};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup tabGroup;
    /**
     * Set when the user leaves the 2.6.x home page for the classic one; tab 0 then shows
     * RecommendFragment.
     */
    private boolean classicHome;
    /**
     * Guards a one-time lookup in showTab. After the activity is recreated, the fragment manager
     * can already hold pages under "tab0" to "tab4", and picking them up keeps showTab from adding
     * a second copy of a page.
     */
    private boolean tabsRestored;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabGroup = findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) showTab(i);
                }
            }
        });
    }

    @Override
    public void initData() {
        selectTab(getIntent().getIntExtra("tag", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent.getIntExtra("tag", 0));
    }

    /**
     * The page only appears through the listener set in initView, so that listener must already be
     * in place. An index outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    public void selectTab(int index) {
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
    }

    /**
     * The tab's page.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return TypeUtil.INSTANCE.isNewType() && !classicHome ? new HomeFragment() : new RecommendFragment();
            case 1:
                return new EntertainmentlFragment();
            case 2:
                return new StarFragment();
            case 3:
                return new CartFragment();
            case 4:
                return new MeFragment();
            default:
                return null;
        }
    }

    /**
     * Tab 0 switches from the 2.6.x home page to the classic one.
     */
    public void showClassicHome() {
        classicHome = true;
        getSupportFragmentManager().beginTransaction().remove(fragments[0]).commitAllowingStateLoss();
        fragments[0] = null;
        // If tab 0 is already checked, setChecked(true) does not fire the listener, so showTab(0)
        // is called directly to build the new page. If another tab was checked, the listener has
        // already shown tab 0, and this call just shows it again.
        selectTab(0);
        showTab(0);
    }

    private void showTab(int index) {
        if (!tabsRestored) {
            tabsRestored = true;
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] == null) fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) transaction.hide(fragment);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        }
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
    }
}
