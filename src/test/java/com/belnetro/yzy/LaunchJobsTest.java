/*
 * Runs the launch path and the main tabs under Robolectric with the ApiServer rule: splash leads
 * to the guide or the advertisement, and then to MainActivity. Screens are chained by taking the
 * intent one activity started and building the next activity from it, using Ui.nextStarted after
 * splash and advertisement and shadowOf(...).getNextStartedActivity after a click. The
 * "WelcomeActivity" preference in SpUtils decides the branch: it is unset on a first start, the
 * guide writes it as true, and presetting it sends splash to the advertisement instead. Fragment
 * checks go through visibleFragment, which idles the main looper first.
 */
package com.belnetro.yzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.AdvertisementActivity;
import com.belnetro.yzy.ui.activity.SplshActivity;
import com.belnetro.yzy.ui.activity.WelcomeActivity;
import com.belnetro.yzy.ui.activity.setting.CancellationAccountActivity;
import com.belnetro.yzy.ui.fragment.home.CartFragment;
import com.belnetro.yzy.ui.fragment.home.MeFragment;
import com.belnetro.yzy.ui.fragment.home.StarFragment;
import com.example.module_base.util.SpUtils;
import com.obbedex.common.base.ActivityStack;
import com.obbedex.common.utils.ExceptionReporter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J1-J3: open the app, read the first-run guide, switch the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void firstStartWalksSplashWelcomeGuideIntoMain() {
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();
        Intent next = Ui.nextStarted(splash, 5000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Splash is finishing once it has handed over to the next screen.
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_page);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Idling the main looper lets the pager settle on the last page before its view is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes that the pager's child at index 3 is the fourth page's view.
        pager.getChildAt(3).performClick();

        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(SpUtils.getBoolean("WelcomeActivity", false));
    }

    @Test
    public void laterStartShowsAdvertisementThenMain() {
        SpUtils.putBoolean("WelcomeActivity", true);
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();
        Intent next = Ui.nextStarted(splash, 5000);
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());

        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, next).setup().get();
        Intent main = Ui.nextStarted(ad, 8000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void closedScreensLeaveTheActivityStack() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A screen that is created and then destroyed leaves the stack, so MainActivity is on top
        // again.
        Robolectric.buildActivity(CancellationAccountActivity.class).setup().destroy();
        assertSame(main.get(), ActivityStack.getInstance().getTopActivity());
        main.destroy();
        assertNotSame(main.get(), ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void mainOpensTheTabThatTheTagNames() {
        // Tag 1 opens with tab_entertainment checked.
        Intent intent = new Intent().putExtra("tag", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_entertainment)).isChecked());

        main.findViewById(R.id.tab_cart).performClick();
        assertTrue(visibleFragment(main) instanceof CartFragment);
        main.findViewById(R.id.tab_me).performClick();
        assertTrue(visibleFragment(main) instanceof MeFragment);
        main.findViewById(R.id.tab_star).performClick();
        assertTrue(visibleFragment(main) instanceof StarFragment);
    }

    @Test
    public void aCrashStillReachesTheSystemHandlerSoTheAppEndsInsteadOfHanging() throws InterruptedException {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> system = new ArrayList<>();
        // Records what reaches the default handler that is in place before ExceptionReporter.init
        // runs.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> system.add(e));
        try {
            ExceptionReporter.getInstance().init(RuntimeEnvironment.getApplication());
            IllegalStateException crash = new IllegalStateException("crash");
            Thread crashing = new Thread(() -> {
                throw crash;
            });
            crashing.start();
            // Joining waits for the thread to end, and its uncaught handler runs before it ends,
            // so the list is complete when it is checked.
            crashing.join();
            // Exactly the one crash must arrive, neither lost nor delivered twice.
            assertEquals(Collections.singletonList(crash), system);
        } finally {
            // Restores the previous handler so later tests run with the usual one.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void recreatedMainShowsOnePageOnly() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 4)).setup();
        controller.get().findViewById(R.id.tab_cart).performClick();
        // After recreate, the cart tab must still be the visible page, and no restored fragment
        // may show alongside it.
        MainActivity main = controller.recreate().get();
        assertTrue(visibleFragment(main) instanceof CartFragment);
        int visible = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) visible++;
        }
        assertEquals(1, visible);
    }

    private static Fragment visibleFragment(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        // Returns null when nothing is visible, which fails the instanceof checks.
        return null;
    }
}
