/*
 * Opens the order detail screen by order id and checks, for each order status, what it shows and
 * what its action buttons do. The results are read back through the API. open waits until the
 * status label has text, which marks the detail as loaded. buttons joins the visible action
 * buttons' texts, so one assert covers which buttons appear and in what order. Actions that need
 * confirmation go through the two-button dialog, and payment goes through the pay sheet reached
 * with dialogView.
 */
package com.eb.ddyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.order.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailTest extends OrderTestBase {

    static OrderDetailActivity open(String orderId) {
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId));
        // The status label stays empty until the detail has arrived, so its length is the load
        // signal.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_state)).length() > 0);
        return detail;
    }

    static String buttons(OrderDetailActivity detail) {
        StringBuilder out = new StringBuilder();
        // Visits the three buttons in a fixed order and skips hidden ones. An unpaid order gives
        // "立即付款 取消订单", the trim drops the last space, and no visible button gives "".
        for (int id : new int[]{R.id.tv_submit_type1, R.id.tv_submit_type2, R.id.tv_submit_type3}) {
            TextView b = detail.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                out.append(b.getText()).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void detailShowsGoodsAddressAmountsAndTheButtonsOfTheStatus() {
        OrderDetailActivity detail = open(newOrder().getId());
        String shown = texts(detail.getWindow().getDecorView());
        // The expected strings list consecutive shown texts separated by line breaks: name, phone
        // and address, then the shop and goods lines.
        assertTrue(shown, shown.contains("张三\n13800000001\n广东省深圳市南山区科技园路1号"));
        assertTrue(shown, shown.contains("鲜果小铺\n烟台红富士苹果\n2.5kg\nx1"));
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertTrue(shown, shown.contains("商品总额：￥39.90"));
        assertTrue(shown, shown.contains("付款金额：￥39.90"));
        assertEquals("立即付款 取消订单", buttons(detail));

        OrderDetailActivity shipped = open(shippedOrder().getId());
        // A shipped order shows a waybill number starting with "SF" and a different button set.
        assertTrue(texts(shipped.getWindow().getDecorView()).contains("物流单号：SF"));
        assertEquals("确认收货 查看物流 申请售后", buttons(shipped));
    }

    @Test
    public void cancelThenDeleteFromTheDetail() {
        OrderDetailBean order = newOrder();
        OrderDetailActivity detail = open(order.getId());
        // On an unpaid order, the second button cancels after the dialog is confirmed. The screen
        // closes, and the server reports status 6.
        click(detail.findViewById(R.id.tv_submit_type2));
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertEquals(6, detail(order.getId()).getStatus());

        OrderDetailActivity cancelled = open(order.getId());
        // A cancelled order offers only deletion. After deleting, detail answers null.
        assertEquals("删除订单", buttons(cancelled));
        click(cancelled.findViewById(R.id.tv_submit_type2));
        confirmDialog();
        waitUntil(cancelled::isFinishing);
        assertNull(detail(order.getId()));
    }

    @Test
    public void confirmReceiptFromTheDetail() {
        OrderDetailBean order = shippedOrder();
        OrderDetailActivity detail = open(order.getId());
        // The first button of a shipped order confirms receipt, which gives status 4. A reopened
        // detail then offers evaluation and after-sale.
        click(detail.findViewById(R.id.tv_submit_type1));
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertEquals(4, detail(order.getId()).getStatus());
        assertEquals("评价订单 申请售后", buttons(open(order.getId())));
    }

    /** Balance needs the pay password, then pays from the user's balance. */
    @Test
    public void payByBalanceAsksThePasswordAndPays() {
        OrderDetailBean order = newOrder();
        OrderDetailActivity detail = open(order.getId());
        click(detail.findViewById(R.id.tv_submit_type1));
        click(dialogView(R.id.tv_pay));
        // Paying before any method is chosen only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(dialogView(R.id.rb_integer));
        // The balance option's label shows the seed user's available balance, 200.00.
        assertTrue(((TextView) dialogView(R.id.rb_integer)).getText().toString().startsWith("余额(可用:200.00)"));
        click(dialogView(R.id.tv_pay));
        // Choosing balance opens the password dialog. Setting the text alone submits it, with no
        // further tap.
        waitUntil(() -> dialogView(R.id.et_pwd) != null);
        ((EditText) dialogView(R.id.et_pwd)).setText("654321");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password the pay button is tapped again, because a new password dialog
        // is needed for the second attempt.
        click(dialogView(R.id.tv_pay));
        waitUntil(() -> dialogView(R.id.et_pwd) != null);
        ((EditText) dialogView(R.id.et_pwd)).setText("123456");
        waitUntil(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // The right password leaves the order at status 2 and closes the detail screen.
        assertEquals(2, detail(order.getId()).getStatus());
        assertTrue(detail.isFinishing());
    }

    /** The bank isn't here: a card payment that names the chosen card stays unfinished. */
    @Test
    public void payByCardSendsTheChosenCard() {
        OrderDetailBean order = newOrder();
        OrderDetailActivity detail = open(order.getId());
        click(detail.findViewById(R.id.tv_submit_type1));
        payByCard(detail, ShadowDialog.getLatestDialog(), "123456");
        // The card payment cannot complete here, so the toast reports it unfinished and the status
        // stays 1.
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(order.getId()).getStatus());
    }
}
