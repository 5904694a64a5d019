/*
 * Tests points bidding on the rush goods, whose id is 1. A fresh user is granted points on the
 * server and bids through the API. The rush screen's two tabs and the rush detail are then checked
 * for cancelling with a refund, exchanging as the sole bidder, and refusing an exchange when the
 * share is below 100%. Every test that leaves bids behind cancels them, because the sole-bidder
 * test needs to be the only running bid.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.RushActivity;
import com.eb.ddyg.mvp.mine.ui.activity.RushDetailActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.RushListFragment;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class RushTest extends Mine2Base {

    /** The list of the tab "抢购中" (0) or "抢购记录" (1). */
    private static RecyclerView tab(RushActivity rush, int index) {
        int i = 0;
        for (Fragment f : rush.getSupportFragmentManager().getFragments()) {
            if (f instanceof RushListFragment && i++ == index) return f.getView().findViewById(R.id.rv_list);
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * Bids the given points on rush 1 for the logged-in user and returns the server reply.
     */
    private static JsonObject bid(String point) {
        return post("/api/mall/order/rush", "token", token(), "rush_id", "1", "point", point, "auto", "1");
    }

    /**
     * Reads the user's current points from the server.
     */
    private static int points() {
        return post("/api/user/getUserMsg", "token", token()).getAsJsonObject("data")
                .getAsJsonObject("user").get("point").getAsInt();
    }

    @Test
    public void runningRushIsCancelledFromTheListAndThenInTheRecords() {
        String phone = newUserLoggedIn();
        server.grantPoints(phone, 1500);
        assertEquals(ShopServer.OK, bid("1000").get("code").getAsInt());
        // 1500 granted minus the 1000 bid leaves 500.
        assertEquals(500, points());

        RushActivity rush = launch(RushActivity.class, null);
        RecyclerView running = tab(rush, 0);
        waitUntil(() -> texts(running).contains("蓝牙无线耳机"));
        // the labels work at the first tap, with no tap on the row before
        click(running.getChildAt(0).findViewById(R.id.tv_state));
        // Cancelling removes the row without starting any screen.
        waitUntil(() -> !texts(running).contains("蓝牙无线耳机"));
        assertNull(nextStarted());
        // The 1000 bid points are refunded, bringing the balance back to 1500.
        assertEquals(1500, points());

        // Bids again with the 500 remaining points plus the refunded 1000.
        bid("1000");
        RushActivity again = launch(RushActivity.class, null);
        RecyclerView runningAgain = tab(again, 0);
        waitUntil(() -> texts(runningAgain).contains("蓝牙无线耳机"));
        click(runningAgain.getChildAt(0));
        // Tapping a row opens the goods with the id "5".
        assertEquals("5", nextStarted().getStringExtra("goodsId"));
        click(runningAgain.getChildAt(0).findViewById(R.id.tv_state));
        waitUntil(() -> !texts(runningAgain).contains("蓝牙无线耳机"));
        RecyclerView records = tab(again, 1);
        // The cancelled bid shows up in the records tab.
        waitUntil(() -> texts(records).contains("已取消"));
        click(records.getChildAt(0).findViewById(R.id.tv_goods_name));
        Intent detail = nextStarted();
        assertEquals("RushDetailActivity", detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Tapping the goods name in a record opens the rush detail and passes a non-empty rushId.
        assertTrue(detail.getStringExtra("rushId").length() > 0);
    }

    /** Needs the only running bid of the rush goods (rate 100%): the tests that bid cancel theirs. */
    @Test
    public void soleBidderExchangesThePointsForTheGoods() {
        String phone = newUserLoggedIn();
        post("/api/mall/address/add", "token", token(), "name", "孙八", "phone", "13700004444", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "科技园路10号", "status", "1");
        // Exactly 1000 points are granted, and all of them are bid.
        server.grantPoints(phone, 1000);
        bid("1000");
        // The id of the first running rush of this user.
        String id = post("/api/my/order/rush/rushing", "token", token()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        RushDetailActivity detail = launch(RushDetailActivity.class, new Intent().putExtra("rushId", id));
        // As the only bidder, the user holds 100%.
        waitUntil(() -> "100%".equals(((TextView) detail.findViewById(R.id.tv_current_points)).getText().toString()));
        click(detail.findViewById(R.id.iv_exchange));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rls_spe) != null);
        Dialog specs = ShadowDialog.getLatestDialog();
        click(specs.findViewById(R.id.bt_pay));
        // Paying before choosing a spec is refused.
        assertEquals("未选择规格", toast());
        RecyclerView list = specs.findViewById(R.id.rls_spe);
        // Waits for the spec rows to be laid out before tapping the first one.
        waitUntil(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        click(specs.findViewById(R.id.bt_pay));
        waitUntil(() -> "ConfirmOrderActivity".equals(nextStartedClass()));

        // The confirm screen is launched without the started intent.
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, null);
        click(confirm.findViewById(R.id.tv_submit_order));
        waitToast("兑换成功");
        // After the exchange, the detail screen's count rises to 1.
        waitUntil(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_num)).getText().toString()));
    }

    @Test
    public void rushDetailShowsTheShareAndRefusesAnExchangeBelowAll() {
        String other = newUserLoggedIn();
        server.grantPoints(other, 1000);
        bid("1000");
        // The first user's token is kept, because the next login replaces it and it is needed for
        // the clean-up below.
        String otherToken = token();
        String phone = newUserLoggedIn();
        server.grantPoints(phone, 3000);
        // With the other user's 1000 also bid, this user's share must stay under 100%.
        bid("3000");
        String id = post("/api/my/order/rush/rushing", "token", token()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();

        RushDetailActivity detail = launch(RushDetailActivity.class, new Intent().putExtra("rushId", id));
        TextView share = detail.findViewById(R.id.tv_current_points);
        waitUntil(() -> share.getText().toString().endsWith("%"));
        assertEquals("蓝牙无线耳机", ((TextView) detail.findViewById(R.id.tv_title_name)).getText().toString());
        assertTrue(Integer.parseInt(share.getText().toString().replace("%", "")) < 100);
        click(detail.findViewById(R.id.iv_exchange));
        // The exchange is refused with a toast while the share is below 100%.
        assertEquals("您当前份额不足不能兌换", toast());

        // Both bids are cancelled, so the sole-bidder test does not meet a leftover bid.
        post("/api/my/order/rush/cancel", "token", token(), "id", id);
        String otherId = post("/api/my/order/rush/rushing", "token", otherToken).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        post("/api/my/order/rush/cancel", "token", otherToken, "id", otherId);
    }
}
