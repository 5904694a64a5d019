/*
 * Checks the main screen's bottom bar and pager. Tabs after the second send a logged-out user to
 * login, while a logged-in user stays on the page. EventBus posts tagged "order_type" and
 * "jump_car" move the pager. The login screen's back button returns main to its first page, and
 * the first back press only shows a toast.
 */
package com.eb.ddyg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

public class MainTabsTest extends AppTestBase {

    @Test
    public void tabsAfterTheFirstTwoAskForLoginUntilLoggedIn() {
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomBarLayout bar = main.findViewById(R.id.bbl);
        click(bar.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // Tab 1 needs no login, so no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Tab 2 still selects its page but also starts the login screen.
        click(bar.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001", "123456");
        MainActivity again = launch(MainActivity.class, null);
        // Clearing drops the starts from login and launch, so the null check below sees only the
        // tab tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(((BottomBarLayout) again.findViewById(R.id.bbl)).getChildAt(4));
        assertEquals(4, ((ViewPager) again.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void eventsSelectPagesAndBackAsksOnceMore() {
        loginAs("13800000001", "123456");
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The same value 2 selects page 3 under "order_type" but page 2 under "jump_car"; idle
        // lets each post be handled before the check.
        EventBus.getDefault().post(2, "order_type");
        idle();
        assertEquals(3, pager.getCurrentItem());
        EventBus.getDefault().post(2, "jump_car");
        idle();
        assertEquals(2, pager.getCurrentItem());

        LoginActivity login = launch(LoginActivity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Leaving login sets the existing main screen's pager back to page 0, starts main and
        // finishes login.
        click(login.findViewById(R.id.iv_left));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // onKeyDown returns true, so the first back press is consumed and only asks for a second
        // one.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
