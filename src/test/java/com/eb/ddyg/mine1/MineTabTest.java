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
import com.eb.ddyg.mvp.mine.ui.activity.FootActivity;
import com.eb.ddyg.mvp.mine.ui.activity.InvitationActivity;
import com.eb.ddyg.mvp.mine.ui.activity.ScoresActivity;
import com.eb.ddyg.mvp.mine.ui.activity.UserActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.MineFragment;
import com.eb.ddyg.mvp.order.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        String phone = newUser("");
        postWithToken("/api/mall/goods/collect", "id", "1");
        postWithToken("/api/mall/goods/info", "id", "2");
        MainActivity main = launch(MainActivity.class, null);
        clearStarted();
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(4));
        View mine = fragmentView(main, MineFragment.class);
        waitUntil(() -> texts(mine).contains(phone));
        String name = "用户" + phone.substring(7);
        assertTrue(texts(mine), texts(mine).contains(name + "\n" + phone + "\n收藏\n1\n足迹\n1\n积分\n0\n"));

        clickText(mine, "我的邀请码");
        assertEquals(InvitationActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "常用地址");
        assertEquals(AddressActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "我的积分");
        assertEquals(ScoresActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, name);
        assertEquals(UserActivity.class.getName(), started().getComponent().getClassName());

        // an order-status entry shows the order tab at that status
        clickText(mine, "待收货");
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View order = fragmentView(main, OrderFragment.class);
        assertEquals(3, ((ViewPager) order.findViewById(R.id.view_pager)).getCurrentItem());

        // deleting a footprint elsewhere refreshes the header
        FootActivity foot = launch(FootActivity.class, null);
        waitUntil(() -> texts(foot.findViewById(R.id.rlv_list)).contains("赣南脐橙"));
        click(foot.findViewById(R.id.iv_right));
        clickText(foot.findViewById(R.id.rlv_list), "赣南脐橙");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> texts(mine).contains("足迹\n0\n"));
    }
}
