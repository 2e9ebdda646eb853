/*
 * Has no assertions: it follows the first-run path by building each next screen from the intent
 * the previous one started, then clicks the five main tabs in turn and prints the visible texts
 * after each. print walks the decor view depth-first and collects the non-empty text of visible
 * TextViews.
 */
package com.belnetro.yzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.SplshActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the launcher under Robolectric against the API server stand-in,
 * walks the first-run path into MainActivity and prints what each screen and each of its tabs shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplshActivity.class).setup().get();
        print(screen);
        screen = open(Ui.nextStarted(screen, 5000));
        print(screen);
        ViewPager guide = screen.findViewById(R.id.view_page);
        // Jumps to the last guide page whatever the page count, then idles so the page is laid out
        // before the click.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.getChildAt(guide.getChildCount() - 1).performClick();
        screen = open(Ui.nextStarted(screen, 5000));
        print(screen);
        for (int tab : new int[] {R.id.tab_recommend, R.id.tab_entertainment, R.id.tab_star, R.id.tab_cart, R.id.tab_me}) {
            screen.findViewById(tab).performClick();
            // Waits, with the limit 5000, until ApiServer.server().quietFor(300) holds before
            // printing the tab.
            Ui.waitFor(() -> ApiServer.server().quietFor(300), 5000);
            print(screen);
        }
    }

    private static Activity open(Intent intent) {
        try {
            // Builds whichever activity the intent names; a class that is not an Activity makes
            // asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        // Prints one line per screen, such as "== MainActivity: [a] [b]".
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditTexts and Buttons are TextViews too, so typed text and labels are printed alike.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
