/*
 * Covers the pay dialog shown after an order is submitted, and the pay-result screen. pay() and
 * password() look the dialog up afresh through dialogWith on every step rather than keeping a
 * reference. The first test tries each method on one unpaid order: without a method chosen, with
 * WeChat, with points and a wrong password, and finally with Alipay, which leads to a failure
 * screen. The group tests either mark a group order paid on the server, so the result screen shows
 * the group and its countdown, or fail its payment, so the group section stays hidden.
 */
package com.eb.ddyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eb.ddyg.R;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.eb.ddyg.mvp.home.ui.activity.PaySuccessActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;

import org.junit.Test;
import org.simple.eventbus.EventBus;

public class PayTest extends CartTestBase {

    /**
     * The method argument is the view id of a radio button in the pay dialog; it is chosen first,
     * then pay is pressed.
     */
    static void pay(int method) {
        click(dialogWith(R.id.tv_pay).findViewById(method));
        click(dialogWith(R.id.tv_pay).findViewById(R.id.tv_pay));
    }

    /** Types the pay password into the password dialog; the server's answer shows, the dialog closes. */
    static void password(String pwd, String answer) {
        // Paying with points opens a separate password dialog after a short delay, so the test
        // waits for it.
        waitUntil(() -> dialogWith(R.id.et_pwd) != null);
        ((EditText) dialogWith(R.id.et_pwd).findViewById(R.id.et_pwd)).setText(pwd);
        toast(answer);
        // After the server's answer is shown, the password dialog must no longer be showing.
        assertNull(dialogWith(R.id.et_pwd));
    }

    @Test
    public void payMethodsCheckTheirInputAndAlipayOpensTheFailureScreen() {
        addToCart("1", "1001", 1);
        ConfirmOrderActivity confirm = checkout();
        click(confirm.findViewById(R.id.tv_submit_order));
        waitUntil(() -> dialogWith(R.id.tv_pay) != null);
        // The order number is read before any payment so that it can be compared with the extra
        // passed to the result screen.
        String sn = newestOrder().getOrder_sn();
        String methods = texts(dialogWith(R.id.tv_pay).getWindow().getDecorView());
        assertTrue(methods, methods.contains("余额(可用:") && methods.contains("购物积分(可用:"));
        // Pressing pay with no method chosen is expected only to toast a request to choose one.
        click(dialogWith(R.id.tv_pay).findViewById(R.id.tv_pay)); // no method chosen
        toast("请选择支付方式");

        pay(R.id.rb_wechat);
        // WeChat is expected to toast that it is not installed.
        toast("请安装微信");
        pay(R.id.rb_integer);
        password("000000", "支付密码错误");
        // The wrong password leaves the order unpaid, still at status 1.
        assertEquals(1, newestOrder().getStatus());

        pay(R.id.rb_alipay);
        Intent result = started(PaySuccessActivity.class);
        // With Alipay the app is expected to open the result screen, which reports failure here,
        // and to close the confirm screen.
        assertTrue(confirm.isFinishing());
        assertEquals(sn, result.getStringExtra("order_sn"));
        PaySuccessActivity screen = launch(PaySuccessActivity.class, result);
        assertEquals("支付失败", text(screen.findViewById(R.id.fl_head), R.id.tv_title));
        assertEquals("支付失败!", text(screen.getWindow().getDecorView(), R.id.tv_success));
        click(screen.findViewById(R.id.tv_look_order));
        // The result screen's look-order button leads back to the main screen and closes itself.
        started(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paidGroupOrderShowsTheGroupWithCountdown() {
        // The goods JSON names shop sid 1 with one item of goods 2, spec 2001, quantity 1.
        String goods = "[{\"sid\":\"1\",\"goods_info\":[{\"goods_id\":\"2\",\"spec_id\":\"2001\",\"num\":\"1\"}]}]";
        // A group order is created directly through the API, and notifyPaid marks it paid on the
        // server without going through any pay method.
        String sn = api().confirmBuy(RequestParamUtils.buildAssOrder(app(), token(), "1", "1", "", goods))
                .blockingFirst().getData().getOrder_sn();
        server.notifyPaid(sn);
        // luanch only starts the screen, so started() picks up its intent and launch() builds the
        // activity from it.
        PaySuccessActivity.luanch(app(), "支付成功", true, sn);
        PaySuccessActivity screen = launch(PaySuccessActivity.class, started(PaySuccessActivity.class));
        View root = screen.getWindow().getDecorView();
        // The title turns to the group-in-progress text only after the screen has loaded the group
        // from the server, so the test waits on it.
        waitUntil(() -> "拼团中".equals(text(screen.findViewById(R.id.fl_head), R.id.tv_title)));
        // One more member is still needed, so the button invites friends and the group section and
        // its countdown are shown.
        assertEquals("拼团中,还差1人成团", text(root, R.id.tv_success));
        assertEquals("邀请好友拼团", text(root, R.id.tv_look_order));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ass).getVisibility());
        assertFalse(texts(root.findViewById(R.id.countdownView)).isEmpty());
        click(screen.findViewById(R.id.tv_home));
        started(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void groupBuyIsOrderedAsAGroupAndItsFailedPaymentShowsNoGroup() {
        // what the goods detail's "拼团购买" does: quote the group price, hand it on sticky
        String goods = "[{\"sid\":\"1\",\"goods_info\":[{\"goods_id\":\"2\",\"spec_id\":\"2001\",\"num\":\"1\"}]}]";
        GoodDetailBean quote = api().assembleBuy(RequestParamUtils.buildAssGoodsDetail(app(), token(), "", "1", "0", goods))
                .blockingFirst().getData();
        // These fields, an empty order id, ping_status "1", the selected goods and isCar "2", are
        // set on the quote before it is posted; GoodsDetailTest sees the same ping_status and
        // empty order id when a new group is opened.
        quote.setOrder_id("");
        quote.setPing_status("1");
        quote.setSelectGoodsInfo(goods);
        quote.setIsCar("2");
        EventBus.getDefault().postSticky(quote, "confirm_order_info");
        // The true flag comes back later as the isAss extra passed on to the result screen.
        ConfirmOrderActivity.luanch(app(), true);
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, started(ConfirmOrderActivity.class));
        // The group price of 41.00 shows on the screen, and the same total must land on the
        // server's order.
        assertTrue(texts(confirm.findViewById(R.id.mtv_money)).contains("41.00"));

        click(confirm.findViewById(R.id.tv_submit_order));
        waitUntil(() -> dialogWith(R.id.tv_pay) != null);
        assertEquals("41.00", newestOrder().getTotal_price());
        pay(R.id.rb_alipay);
        Intent result = started(PaySuccessActivity.class);
        assertTrue(result.getBooleanExtra("isAss", false));
        PaySuccessActivity screen = launch(PaySuccessActivity.class, result);
        assertEquals("支付失败!", text(screen.getWindow().getDecorView(), R.id.tv_success));
        // After a failed payment the group section stays hidden even though isAss is true.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_ass).getVisibility());
    }
}
