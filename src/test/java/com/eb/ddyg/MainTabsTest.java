package com.eb.ddyg;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

public class MainTabsTest extends AppTestBase {

    @Test
    public void tabsAfterTheFirstTwoAskForLoginUntilLoggedIn() {
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomBarLayout bar = main.findViewById(R.id.bbl);
        click(bar.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001", "123456");
        MainActivity again = launch(MainActivity.class, null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(((BottomBarLayout) again.findViewById(R.id.bbl)).getChildAt(4));
        assertEquals(4, ((ViewPager) again.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(null, Shadows.shadowOf(again).getNextStartedActivity());
    }
}
