/*
 * Drives the cart checkout path against the test server: goods are added through the API, the cart
 * tab is opened, all goods are selected and the confirm-order screen is checked and submitted. The
 * first test keeps the default address and checks that submitting empties the cart and leaves a
 * new order with status 1. The second test adds an address and claims two coupons beforehand,
 * switches both through their picker screens, and checks that the reduced total and the typed
 * remark reach the order. Each test relies on the base class having emptied the cart before it
 * runs.
 */
package com.eb.ddyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.eb.ddyg.mvp.home.ui.activity.SelectCouponActivity;
import com.eb.ddyg.mvp.mine.ui.activity.AddressActivity;
import com.eb.ddyg.widget.OptingView;

import java.math.BigDecimal;

import org.junit.Test;

public class ConfirmOrderTest extends CartTestBase {

    @Test
    public void cartCheckoutShowsDefaultAddressAndSubmitsTheOrder() {
        addToCart("1", "1001", 2);
        addToCart("3", "3001", 1);
        View cart = openCart();
        // With no goods selected, checkout is expected only to toast a request to pick goods;
        // checkout() below selects all before pressing it again.
        click(cart.findViewById(R.id.btn_order)); // nothing selected
        toast("请选择要购买的商品");

        ConfirmOrderActivity confirm = checkout();
        // All text in the confirm window is gathered at once, so the address, both goods titles
        // and the total are checked in one assertion that prints the whole text when it fails.
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张三") && shown.contains("广东省深圳市南山区科技园路1号")
                && shown.contains("烟台红富士苹果") && shown.contains("纯棉圆领T恤") && shown.contains("148.80") && !shown.contains("购买数量"));

        click(confirm.findViewById(R.id.tv_submit_order));
        // The pay-method dialog, found by its tv_pay view, shows that the order was created; only
        // after it appears are the cart and the order list read from the server.
        waitUntil(() -> dialogWith(R.id.tv_pay) != null);
        assertTrue(cart().isEmpty());
        OrderListBean.DataBean order = newestOrder();
        assertEquals("纯棉圆领T恤", order.getOgoods().get(0).getTitle());
        // Status 1 is what a submitted order carries while it is still unpaid; PayTest sees the
        // same value after a failed payment.
        assertEquals(1, order.getStatus());
    }

    @Test
    public void anotherAddressAndACouponGoIntoTheOrder() {
        // A second address is added so that the picker list holds more than one row.
        api().addAddress(RequestParamUtils.buildAddAddress(app(), token(), "王五", "北京市", "北京市", "海淀区",
                "中关村1号", "13900000009", "2")).blockingFirst();
        // Coupons 1 and 2 are claimed so that the coupon picker has rows to show.
        api().receiveCoupon(RequestParamUtils.buildTI(app(), token(), "1")).blockingFirst();
        api().receiveCoupon(RequestParamUtils.buildTI(app(), token(), "2")).blockingFirst();
        addToCart("1", "1002", 2);
        ConfirmOrderActivity confirm = checkout();
        ((EditText) confirm.findViewById(R.id.et_input_content)).setText("请下午送");

        click(confirm.findViewById(R.id.rl_address));
        Intent pick = started(AddressActivity.class);
        // The confirm screen marks the address list as a picker through this extra.
        assertTrue(pick.getBooleanExtra("select_address", false));
        AddressActivity address = launch(AddressActivity.class, pick);
        ViewGroup list = address.findViewById(R.id.rlv_list);
        // More than one row means both the default address and the new one have loaded.
        waitUntil(() -> list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row whose text contains the new name is clicked.
            if (texts(list.getChildAt(i)).contains("王五")) click(list.getChildAt(i));
        }
        // The picked address reaches the confirm screen asynchronously, so the test waits on its
        // name field.
        waitUntil(() -> "王五".equals(text(confirm.getWindow().getDecorView(), R.id.tv_name)));

        click(confirm.findViewById(R.id.ov_coupon));
        SelectCouponActivity coupons = launch(SelectCouponActivity.class, started(SelectCouponActivity.class));
        // Submitting with no coupon picked is expected to toast and keep the picker open.
        click(coupons.findViewById(R.id.tv_submit)); // nothing picked
        toast("请选择优惠卷");
        View first = ((ViewGroup) coupons.findViewById(R.id.rlv_select_coupon)).getChildAt(0);
        // Everything but digits and dots is stripped from the coupon's amount, e.g. a shown "¥10"
        // becomes "10", so that BigDecimal can parse it.
        String reduce = text(first, R.id.tv_money).replaceAll("[^0-9.]", "");
        String name = text(first, R.id.tv_headline);
        click(first);
        click(coupons.findViewById(R.id.tv_submit));
        assertTrue(coupons.isFinishing());
        // 139.80 is the goods total expected before any coupon; with a reduction of 10 this gives
        // "129.80", and toPlainString keeps the result free of exponent notation so it matches the
        // screen's text.
        String total = new BigDecimal("139.80").subtract(new BigDecimal(reduce)).toPlainString();
        // The total is recomputed on the screen after the picker closes, so the test waits until
        // it shows the reduced value.
        waitUntil(() -> texts(confirm.findViewById(R.id.mtv_money)).contains(total));
        assertEquals(name, ((OptingView) confirm.findViewById(R.id.ov_coupon)).getRightText());

        click(confirm.findViewById(R.id.tv_submit_order));
        waitUntil(() -> dialogWith(R.id.tv_pay) != null);
        // The server's order must carry the same coupon-reduced total that the screen showed.
        assertEquals(total, newestOrder().getTotal_price());
        // The remark is read from the order detail response, because the order list bean is not
        // used for it here.
        assertEquals("请下午送", post("/api/user/orderDetail", "token", token(), "id", newestOrder().getId())
                .getAsJsonObject("data").get("remark").getAsString());
        assertTrue(cart().isEmpty());
    }
}
