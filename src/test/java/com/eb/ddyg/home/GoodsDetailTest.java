/*
 * Tests the goods detail screen against the test server: loading it, picking specs in its spec
 * dialog, adding to the cart, buying now, collecting, claiming coupons, outbound links, and
 * joining or opening group buys. dialogOf finds the dialog a tap opens by comparing the latest
 * dialog before and after it, and pick() selects spec values by their position in
 * ShoppingSelectView. Buy flows are observed by registering a Sticky on EventBus for the
 * "confirm_order_info" quote that the screen posts, then checking the ConfirmOrderActivity intent
 * it starts. Group tests first have user 1 open and pay a group through the server, so there is a
 * group to join.
 */
package com.eb.ddyg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.widget.ShoppingSelectView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GoodsDetailTest extends HomeTestBase {

    static GoodsDetailActivity open(String id) {
        GoodsDetailActivity a = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", id));
        // A non-empty title marks the detail response as loaded.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_goods_titles2)).length() > 0);
        // Activities started while loading are cleared so that each test sees only those its own
        // taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** Taps a button and answers the dialog holding the view id that it opens (not the loading one). */
    static Dialog dialogOf(View button, int id) {
        // The dialog shown before the tap is remembered so that only a newly shown one can match;
        // a loading dialog lacks the id and is passed over.
        Dialog before = ShadowDialog.getLatestDialog();
        click(button);
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != before && d.isShowing() && d.findViewById(id) != null) {
                found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks value v of spec group g in the spec dialog. */
    static void pick(Dialog d, int g, int v) {
        ShoppingSelectView ssv = d.findViewById(R.id.ssv_select);
        // The values of group g sit in child 2g+1, e.g. g=1 gives child 3, so the children at even
        // positions are skipped; v is the value's position within that row.
        click(((ViewGroup) ssv.getChildAt(2 * g + 1)).getChildAt(v));
    }

    static void waitPrice(Dialog d, String price) {
        // tv_integral changes once the picked spec's price arrives, so matching it shows the pick
        // took effect.
        waitUntil(() -> price.equals(((TextView) d.findViewById(R.id.tv_integral)).getText().toString()));
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so a later toast would hide this one.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int cartNum(String specId) {
        int num = 0;
        // Quantities are summed over every shop and every cart line of the spec in the server's
        // full cart, giving 0 when the spec is absent.
        for (JsonElement store : post("/api/mall/cart/all", "token", token()).getAsJsonObject("data").getAsJsonArray("list")) {
            for (JsonElement g : store.getAsJsonObject().getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("spec_id").getAsString().equals(specId)) {
                    num += g.getAsJsonObject().get("num").getAsInt();
                }
            }
        }
        return num;
    }

    @Test
    public void showsTheGoodsAndAddsTheChosenSpecToTheServerCart() {
        loginAs("13800000001", "123456");
        // The count is taken first so that the check holds even if the cart already held this
        // spec.
        int before = cartNum("3003");
        GoodsDetailActivity a = open("3");
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("纯棉圆领T恤\n") && shown.contains("69.00\n99.00\n") && shown.contains("潮流服饰\n商品数量:2\n"));

        Dialog d = dialogOf(a.findViewById(R.id.tv_add_cart), R.id.bt_pay);
        click(d.findViewById(R.id.bt_pay));
        // Adding with no spec picked is expected only to toast a request to choose one.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // These picks select the spec that the final check counts as 3003, priced 79.00.
        pick(d, 0, 1);
        pick(d, 1, 0);
        waitPrice(d, "79.00");
        // tv_add raises the quantity from 1 to 2, which is why the cart badge shows 2 and the
        // count grows by 2.
        click(d.findViewById(R.id.tv_add));
        click(d.findViewById(R.id.bt_pay));
        waitToast("已加入购物车");
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_care_num)).getText().toString());
        assertEquals(before + 2, cartNum("3003"));
    }

    @Test
    public void cartRefusesASpecOutOfStock() {
        loginAs("13800000001", "123456");
        GoodsDetailActivity a = open("3");
        Dialog d = dialogOf(a.findViewById(R.id.tv_add_cart), R.id.bt_pay);
        pick(d, 0, 1);
        // The second value of group 1 gives a spec with no stock, which the final check counts as
        // 3004; the price still shows 79.00.
        pick(d, 1, 1);
        waitPrice(d, "79.00");
        click(d.findViewById(R.id.bt_pay));
        waitToast("库存不足");
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_care_num)).getText().toString());
        assertEquals(0, cartNum("3004"));
    }

    /**
     * Catches the quote posted on the "confirm_order_info" tag; tests register it just before the
     * tap and unregister it after, so only that tap's quote is stored.
     */
    static class Sticky {
        GoodDetailBean bean;

        @Subscriber(tag = "confirm_order_info")
        void onQuote(GoodDetailBean b) {
            bean = b;
        }
    }

    @Test
    public void buyNowPostsTheQuoteAndOpensConfirmOrder() {
        loginAs("13800000001", "123456");
        GoodsDetailActivity a = open("1");
        Dialog d = dialogOf(a.findViewById(R.id.rl_standard), R.id.bt_pay);
        pick(d, 0, 1);
        waitPrice(d, "69.90");
        click(d.findViewById(R.id.bt_pay));
        // After confirming the pick, the detail screen shows the chosen spec.
        assertEquals("5kg", ((TextView) a.findViewById(R.id.tv_select_standard)).getText().toString());

        Sticky sticky = new Sticky();
        EventBus.getDefault().register(sticky);
        click(a.findViewById(R.id.tv_buy));
        waitUntil(() -> sticky.bean != null);
        EventBus.getDefault().unregister(sticky);
        assertEquals("69.90", sticky.bean.getOrder_pay_price());
        assertEquals("5kg", sticky.bean.getOrder_goods().get(0).getGoods().get(0).getSpec());
        // The screen starts the next activity from itself, so it is read from its own shadow;
        // reading isAss with a default of true proves the extra was set to false.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isAss", true));
    }

    @Test
    public void collectsTheGoodsAndReceivesAStoreCoupon() {
        // A fresh user starts with nothing collected or claimed, so both toggles begin from their
        // first state.
        loginNewUser();
        GoodsDetailActivity a = open("4");
        click(a.findViewById(R.id.tv_collect));
        waitToast("已收藏");
        assertTrue(post("/api/user/getCollectList", "token", token(), "type", "1").toString().contains("防风连帽外套"));
        click(a.findViewById(R.id.tv_collect));
        waitToast("收藏取消");
        assertFalse(post("/api/user/getCollectList", "token", token(), "type", "1").toString().contains("防风连帽外套"));

        Dialog d = dialogOf(a.findViewById(R.id.rl_coupon), R.id.rlv_coupon);
        RecyclerView list = d.findViewById(R.id.rlv_coupon);
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(texts(list), texts(list).contains("满200减30\n潮流服饰\n"));
        click(list.getChildAt(0));
        // The row turns to claimed once the server accepts; a second tap is expected to toast that
        // the coupon was already received.
        waitUntil(() -> texts(list).contains("已领"));
        assertTrue(post("/api/user/couponList", "token", token(), "type", "1").toString().contains("满200减30"));
        click(list.getChildAt(0));
        waitToast("您已领取过该优惠券");
    }

    @Test
    public void linksOpenCommentsStorePhoneAndShare() {
        GoodsDetailActivity a = open("2");
        click(a.findViewById(R.id.rl_comment));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("good_id"));
        click(a.findViewById(R.id.tv_go_shop));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("storeId"));
        assertEquals("鲜果小铺", next.getStringExtra("storeName"));

        Dialog share = dialogOf(a.findViewById(R.id.tv_share), R.id.tv_wx);
        click(share.findViewById(R.id.tv_wx));
        assertEquals("检查是否安装微信", ShadowToast.getTextOfLatestToast());

        // CALL_PHONE is granted so the flow can reach the phone dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Dialog call = dialogOf(a.findViewById(R.id.iv_kefu), R.id.tv_content);
        assertEquals("400-800-1234", ((TextView) call.findViewById(R.id.tv_content)).getText().toString());
        click(call.findViewById(R.id.tv_confirm));
        next = shadowOf(a).getNextStartedActivity();
        // Confirming starts a dial intent with the tel: number the dialog showed.
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:400-800-1234", next.getDataString());
    }

    /** Taps "join" on the given row of the goods' open groups and answers the spec dialog it opens. */
    static Dialog joinDialog(GoodsDetailActivity a, int row) {
        // The group-count view opens the list of open groups; each row's join button opens the
        // spec dialog, whose pay button reads as group buy.
        Dialog groups = dialogOf(a.findViewById(R.id.tv_fight_num), R.id.rlv_fight_list);
        RecyclerView list = groups.findViewById(R.id.rlv_fight_list);
        // The wait lasts until the list holds the wanted row, that is, more than row children.
        waitUntil(() -> list.getChildCount() > row);
        Dialog d = dialogOf(list.getChildAt(row).findViewById(R.id.layout_go_group), R.id.bt_pay);
        assertEquals("拼团购买", ((TextView) d.findViewById(R.id.bt_pay)).getText().toString());
        return d;
    }

    /** Taps "join" on the given row of the goods' open groups and buys in it with spec 中果. */
    static void joinGroup(GoodsDetailActivity a, int row) {
        groupBuy(a, joinDialog(a, row));
    }

    /** Buys in a group-buy spec dialog with spec 中果. */
    static void groupBuy(GoodsDetailActivity a, Dialog d) {
        pick(d, 0, 0);
        // the group price is shown before the spec's price comes, so wait for the answer itself
        waitUntil(() -> {
            try {
                java.lang.reflect.Field f = GoodsDetailActivity.class.getDeclaredField("mBean");
                f.setAccessible(true);
                return f.get(a) != null;
            } catch (ReflectiveOperationException e) {
                // A missing or renamed field fails the test here rather than waiting forever.
                throw new AssertionError(e);
            }
        });
        click(d.findViewById(R.id.bt_pay));
    }

    /** A first user opens and pays a group on goods 2; answers the goods' open groups, the newest last. */
    static JsonArray newGroup() {
        // User 1 leads the group: ping_status "1" opens a new group, and notifyPaid makes it count
        // among the goods' open groups.
        String leader = tokenOf("13800000001", "123456");
        String goods = "[{\"sid\":\"1\",\"goods_info\":[{\"goods_id\":\"2\",\"spec_id\":\"2001\",\"num\":\"1\"}]}]";
        String sn = post("/api/mall/order/assemble/confirm", "token", leader, "goods", goods, "address_id", "1",
                "ping_status", "1").getAsJsonObject("data").get("order_sn").getAsString();
        server.notifyPaid(sn);
        return post("/api/mall/goods/info", "id", "2").getAsJsonObject("data")
                .getAsJsonObject("assemble_order").getAsJsonArray("list");
    }

    @Test
    public void joinsAnOpenGroupAtTheGroupPrice() {
        JsonArray groups = newGroup();
        int row = groups.size() - 1; // the newest group is this test's
        String group = groups.get(row).getAsJsonObject().get("id").getAsString();

        loginAs("13800000001", "123456");
        joinGroup(open("2"), row);
        // The same user who leads the group cannot join it, so the app toasts instead of posting a
        // quote.
        waitToast("您已参加该拼团");

        // A fresh user is allowed to join, so the posted quote carries ping_status "2", the
        // group's id and the group price of 35.00.
        loginNewUser();
        GoodsDetailActivity a = open("2");
        assertTrue(texts(a.findViewById(R.id.ll_fight)).contains("人正在拼团"));
        Sticky sticky = new Sticky();
        EventBus.getDefault().register(sticky);
        joinGroup(a, row);
        waitUntil(() -> sticky.bean != null);
        EventBus.getDefault().unregister(sticky);
        assertEquals("2", sticky.bean.getPing_status());
        assertEquals(group, sticky.bean.getOrder_id());
        assertEquals("35.00", sticky.bean.getOrder_goods().get(0).getGoods().get(0).getSales_price());
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("isAss", false));
    }

    @Test
    public void aNewGroupAfterAJoinedGroupsDialogOpensANewGroup() {
        int row = newGroup().size() - 1;
        loginNewUser();
        GoodsDetailActivity a = open("2");
        // The joined-group dialog is closed without buying, so the later buy must not reuse that
        // group.
        click(joinDialog(a, row).findViewById(R.id.iv_close));
        Sticky sticky = new Sticky();
        EventBus.getDefault().register(sticky);
        groupBuy(a, dialogOf(a.findViewById(R.id.tv_buy), R.id.bt_pay));
        waitUntil(() -> sticky.bean != null);
        EventBus.getDefault().unregister(sticky);
        // Buying through tv_buy opens a new group: ping_status "1" with an empty order id.
        assertEquals("1", sticky.bean.getPing_status());
        assertEquals("", sticky.bean.getOrder_id());
    }
}
