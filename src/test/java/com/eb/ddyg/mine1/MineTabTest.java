package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.mine.ui.activity.AddressActivity;
import com.eb.ddyg.mvp.mine.ui.activity.InvitationActivity;
import com.eb.ddyg.mvp.mine.ui.activity.ScoresActivity;
import com.eb.ddyg.mvp.mine.ui.activity.UserActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.MineFragment;
import com.eb.ddyg.mvp.order.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class MineTabTest extends MineTestBase {

    private static View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void mineTabShowsTheUserAndItsEntriesOpenTheirScreens() {
        loginAs("13800000001", "123456");
        MainActivity main = launch(MainActivity.class, null);
        clearStarted();
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(4));
        View mine = fragmentView(main, MineFragment.class);
        waitUntil(() -> texts(mine).contains("13800000001"));
        assertTrue(texts(mine).contains("张三\n13800000001\n"));
        assertTrue(texts(mine).contains("积分\n"));

        clickText(mine, "我的邀请码");
        assertEquals(InvitationActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "常用地址");
        assertEquals(AddressActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "我的积分");
        assertEquals(ScoresActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "张三");
        assertEquals(UserActivity.class.getName(), started().getComponent().getClassName());

        // an order-status entry shows the order tab at that status
        clickText(mine, "待收货");
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View order = fragmentView(main, OrderFragment.class);
        assertEquals(3, ((ViewPager) order.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
