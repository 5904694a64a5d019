/*
 * Walks the Mine tab of the main screen for a fresh user. It checks the header with the name,
 * phone and counts, and that each entry opens its screen. It checks that order-status entries
 * switch to the order tab at that status, and that the header refreshes after changes made
 * elsewhere. fragmentView finds the tab's view among the main screen's fragments, and every check
 * reads or taps within that view.
 */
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
import com.eb.ddyg.mvp.mine.ui.activity.GroupActivity;
import com.eb.ddyg.mvp.mine.ui.activity.InvitationActivity;
import com.eb.ddyg.mvp.mine.ui.activity.JoinActivity;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerActivity;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerApplyActivity;
import com.eb.ddyg.mvp.mine.ui.activity.RushActivity;
import com.eb.ddyg.mvp.mine.ui.activity.ScoresActivity;
import com.eb.ddyg.mvp.mine.ui.activity.UserActivity;
import com.eb.ddyg.mvp.mine.ui.activity.VoucherActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.MineFragment;
import com.eb.ddyg.mvp.order.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/**
 * The tall screen lets the tab lay out entries further down, so clickText can reach them.
 */
@Config(qualifiers = "h2000dp")
public class MineTabTest extends MineTestBase {

    /**
     * Answers the view of the first fragment of this class, and fails the test if there is none.
     */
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
        // Drops screens started while the main screen came up, so each started() answers the entry
        // just tapped.
        clearStarted();
        // Child 4 is the fifth tab of the bottom bar, the one holding MineFragment.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(4));
        View mine = fragmentView(main, MineFragment.class);
        waitUntil(() -> texts(mine).contains(phone));
        // The default name is 用户 plus the phone's last four digits, so 13912345678 gives 用户5678.
        String name = "用户" + phone.substring(7);
        // The counts follow the setup: no coupons, one collect, one footprint from the goods/info
        // call, and no points.
        assertTrue(texts(mine), texts(mine).contains(name + "\n" + phone + "\n优惠券\n0\n收藏\n1\n足迹\n1\n积分\n0\n"));

        clickText(mine, "我的邀请码");
        assertEquals(InvitationActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "常用地址");
        assertEquals(AddressActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, "我的积分");
        assertEquals(ScoresActivity.class.getName(), started().getComponent().getClassName());
        clickText(mine, name);
        assertEquals(UserActivity.class.getName(), started().getComponent().getClassName());
        // The two arrays pair by index, so an entry added to one needs its screen at the same
        // place in the other.
        String[] entries = {"优惠券", "加入钉钉优购", "我的拼团", "我的抢购"};
        Class<?>[] screens = {VoucherActivity.class, JoinActivity.class, GroupActivity.class, RushActivity.class};
        for (int i = 0; i < entries.length; i++) {
            clickText(mine, entries[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // the partner entry opens "我的邀请", whose image opens the application form
        clickText(mine, "成为合伙人");
        PartnerApplyActivity apply = launch(PartnerApplyActivity.class, started());
        click(apply.findViewById(R.id.iv_img));
        assertEquals(PartnerActivity.class.getName(), started().getComponent().getClassName());

        // an order-status entry shows the order tab at that status
        clickText(mine, "待收货");
        // Both pagers must land on item 3: the main pager on the order tab, and the order
        // fragment's own pager on the 待收货 status.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View order = fragmentView(main, OrderFragment.class);
        assertEquals(3, ((ViewPager) order.findViewById(R.id.view_pager)).getCurrentItem());

        // deleting a footprint elsewhere refreshes the header
        FootActivity foot = launch(FootActivity.class, null);
        waitUntil(() -> texts(foot.findViewById(R.id.rlv_list)).contains("赣南脐橙"));
        click(foot.findViewById(R.id.iv_right));
        clickText(foot.findViewById(R.id.rlv_list), "赣南脐橙");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The Mine tab was not reopened, so this passes only if it reloads after the footprint
        // screen deletes.
        waitUntil(() -> texts(mine).contains("足迹\n0\n"));

        // once the application has passed, the partner entry only says so
        postWithToken("/api/user/becomePartner", "realname", "王五", "phone", phone);
        // The test server approves the application and grants 5 points directly.
        server.reviewPartner(phone, true);
        server.grantPoints(phone, 5);
        // The change tag on the default bus makes the tab reload, and the points count showing 5
        // proves the reload happened before the partner check.
        EventBus.getDefault().post(true, "change");
        waitUntil(() -> texts(mine).contains("积分\n5\n"));
        clickText(mine, "成为合伙人");
        assertEquals("您已经是合伙人", ShadowToast.getTextOfLatestToast());
    }
}
