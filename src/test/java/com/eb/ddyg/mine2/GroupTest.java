/*
 * Runs the group-order screens against the test shop server. unpaidGroupOrder is the shared
 * set-up: a fresh user adds an address, places one unpaid group order over the API, and then opens
 * the group screen on its first list. From that list each test checks one path: cancelling the
 * order, the pay dialog of the order detail, paying by points with and without a pay password, and
 * paying by card. tab picks a list out of the screen's fragments by the order in which they
 * appear.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.GroupActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.GroupListFragment;
import com.eb.ddyg.mvp.order.ui.activity.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class GroupTest extends Mine2Base {

    /**
     * Only GroupListFragment instances are counted, in the fragment manager's order, so index 0 is
     * the first such fragment. Because of the && short-circuit, i++ runs only for those fragments,
     * and other fragments never shift the count. Throws AssertionError when fewer list fragments
     * exist.
     */
    private static RecyclerView tab(GroupActivity group, int index) {
        int i = 0;
        for (Fragment f : group.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupListFragment && i++ == index) return f.getView().findViewById(R.id.rv_list);
        }
        throw new AssertionError("no tab " + index);
    }

    /** A new user with an unpaid group order (as the goods screen opens a group), its "全部" list shown. */
    private static RecyclerView unpaidGroupOrder() {
        newUserLoggedIn();
        // The order confirmation below takes an address_id, so the new user needs an address
        // first.
        post("/api/mall/address/add", "token", token(), "name", "钱七", "phone", "13700003333", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "科技园路9号", "status", "1");
        // Reads the id of the first address from the nested data.list.data array of the reply.
        String address = post("/api/mall/address/all", "token", token()).getAsJsonObject("data")
                .getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // One shop (sid 1) with one item: goods_id 2, spec_id 2001, quantity 1. The order is left
        // unpaid.
        JsonObject made = post("/api/mall/order/assemble/confirm", "token", token(), "address_id", address, "ping_status", "1",
                "goods", "[{\"sid\":\"1\",\"goods_info\":[{\"goods_id\":\"2\",\"spec_id\":\"2001\",\"num\":\"1\"}]}]");
        // The server's whole reply is the failure message, so a rejected order shows why.
        assertEquals(made.toString(), ShopServer.OK, made.get("code").getAsInt());
        // The screen is launched only after the order exists, so its first load already includes
        // the order.
        RecyclerView all = tab(launch(GroupActivity.class, null), 0);
        // Waits for both the shop name and the cancel label, so the row is bound together with its
        // buttons before the tests tap them.
        waitUntil(() -> texts(all).contains("鲜果小铺") && texts(all).contains("取消订单"));
        return all;
    }

    @Test
    public void unpaidGroupOrderIsListedAndCancelled() {
        RecyclerView all = unpaidGroupOrder();
        View cancel = all.getChildAt(0).findViewById(R.id.tv_submit_type2);
        click(cancel);
        // The first attempt is dismissed with cancel, so the order must survive it. The second
        // attempt below is confirmed.
        tapInDialog(R.id.tv_cancel);
        click(cancel);
        tapInDialog(R.id.tv_confirm);
        // After the cancel the row stays (the shop name is still listed), but it no longer offers
        // the cancel button.
        waitUntil(() -> !texts(all).contains("取消订单"));
        assertTrue(texts(all).contains("鲜果小铺"));
    }

    @Test
    public void groupOrderDetailOffersTheUsersShoppingPoints() {
        RecyclerView all = unpaidGroupOrder();
        // Taps the first goods row in the order's nested goods list. The detail screen is then
        // built from the intent that this tap started.
        click(((RecyclerView) all.getChildAt(0).findViewById(R.id.rlv_goods)).getChildAt(0));
        OrderDetailActivity detail = launch(OrderDetailActivity.class, nextStarted());
        waitUntil(() -> "立即付款".equals(texts(detail.findViewById(R.id.tv_submit_type1)).trim()));
        click(detail.findViewById(R.id.tv_submit_type1));
        // A brand-new user has no points, so the points option reads 0 available.
        assertEquals("购物积分(可用:0)", texts(ShadowDialog.getLatestDialog().findViewById(R.id.rb_goods_point)).trim());
    }

    @Test
    public void paymentByPointsAsksForThePayPasswordAndEnoughPoints() {
        RecyclerView all = unpaidGroupOrder();
        click(all.getChildAt(0).findViewById(R.id.tv_submit_type1));
        Dialog pay = ShadowDialog.getLatestDialog();
        // Pressing pay with no method chosen is rejected with a toast.
        click(pay.findViewById(R.id.tv_pay));
        assertEquals("请选择支付方式", toast());
        ((RadioButton) pay.findViewById(R.id.rb_goods_point)).setChecked(true);
        click(pay.findViewById(R.id.tv_pay));
        // The user has no pay password yet, so choosing points leads to a confirmation dialog, and
        // confirming it opens the set-password screen.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        tapInDialog(R.id.tv_confirm);
        assertEquals("SettingPwdActivity", nextStartedClass());

        // Sets the pay password directly on the server instead of going through the set-password
        // screen.
        post("/api/user/setPayPassword", "token", token(), "pay_password", "123456", "confirm_password", "123456");
        // Reuses the same pay dialog, which is still open.
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd)).setText("123456");
        waitToast("购物积分不足");
        // The failed points payment leaves the order unpaid and still cancellable.
        assertTrue(texts(all).contains("取消订单"));
    }

    @Test
    public void cardPaymentSendsTheChosenCard() {
        RecyclerView all = unpaidGroupOrder();
        // With the pay password already set, the card payment needs no set-password detour.
        post("/api/user/setPayPassword", "token", token(), "pay_password", "123456", "confirm_password", "123456");
        click(all.getChildAt(0).findViewById(R.id.tv_submit_type1));
        payByCard((Activity) all.getContext(), ShadowDialog.getLatestDialog(), "123456");
        waitToast("支付未完成");
    }
}
