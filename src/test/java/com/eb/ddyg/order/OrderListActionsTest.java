/*
 * Runs order actions from the top row of the main screen's "全部" list instead of the detail screen,
 * then checks both the redrawn row and the order as the server reports it. allShowing opens a
 * fresh order tab and waits until the given order heads the list. button reads an action button
 * from that top row, so each test acts on the order it just created. The tests cover cancel then
 * delete, two payment options that do not pay, card payment, logistics followed by confirming
 * receipt, and logistics refused for an unpaid order.
 */
package com.eb.ddyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.order.ui.activity.LogisticsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderListActionsTest extends OrderTestBase {

    /** The "全部" list of a new order tab once it shows this order on top. */
    static RecyclerView allShowing(String orderSn) {
        MainActivity main = OrderTabTest.orderTab();
        RecyclerView all = OrderTabTest.list(main, "全部");
        // Needs adapter data, a drawn row and the order on top before returning; without these,
        // button would act on some other order.
        waitUntil(() -> !OrderTabTest.orders(all).isEmpty() && all.getChildCount() > 0
                && orderSn.equals(OrderTabTest.orders(all).get(0).getOrder_sn()));
        return all;
    }

    static View button(RecyclerView list, int id) {
        // Always the first row, so it is only meaningful while the target order is on top.
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void cancelThenDeleteFromTheList() {
        OrderDetailBean order = newOrder();
        RecyclerView all = allShowing(order.getOrder_sn());
        click(button(all, R.id.tv_submit_type2));
        confirmDialog();
        // Waits on the adapter's data rather than the view, then checks that the redrawn row reads
        // "已取消".
        waitUntil(() -> OrderTabTest.orders(all).get(0).getStatus() == 6);
        assertEquals(6, detail(order.getId()).getStatus());
        assertTrue(texts(all.getChildAt(0)).contains("已取消"));

        click(button(all, R.id.tv_submit_type2));
        confirmDialog();
        // Once deleted, the order leaves the top of the list, and detail answers null for it.
        waitUntil(() -> !order.getOrder_sn().equals(OrderTabTest.orders(all).get(0).getOrder_sn()));
        assertNull(detail(order.getId()));
    }

    /** Alipay's stand-in answers cancelled: the pay sheet closes and the order stays unpaid. */
    @Test
    public void payFromTheListStaysUnpaid() {
        OrderDetailBean order = newOrder();
        RecyclerView all = allShowing(order.getOrder_sn());
        click(button(all, R.id.tv_submit_type1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The rb_wechat option answers with the toast "请安装微信" and leaves the sheet open. The
        // rb_alipay option closes the sheet, and the order stays at status 1 either way.
        click(dialogView(R.id.rb_wechat));
        click(dialogView(R.id.tv_pay));
        waitUntil(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        click(dialogView(R.id.rb_alipay));
        click(dialogView(R.id.tv_pay));
        waitUntil(() -> !sheet.isShowing());
        assertEquals(1, detail(order.getId()).getStatus());
    }

    @Test
    public void payByCardFromTheListSendsTheChosenCard() {
        OrderDetailBean order = newOrder();
        RecyclerView all = allShowing(order.getOrder_sn());
        click(button(all, R.id.tv_submit_type1));
        // The list's context is the main screen, which the card flow needs as its activity.
        payByCard((Activity) all.getContext(), ShadowDialog.getLatestDialog(), "123456");
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(order.getId()).getStatus());
    }

    @Test
    public void logisticsAndConfirmReceiptFromTheList() {
        OrderDetailBean order = shippedOrder();
        RecyclerView all = allShowing(order.getOrder_sn());
        // On a shipped order the second button opens logistics, launched from the queued intent.
        click(button(all, R.id.tv_submit_type2));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), started.getComponent().getClassName());
        LogisticsActivity logistics = launch(LogisticsActivity.class, started);
        RecyclerView lines = logistics.findViewById(R.id.recyclerView);
        // The lines load asynchronously. Once the merchant's line appears, the pickup line must
        // include the order's waybill number.
        waitUntil(() -> texts(lines).contains("商家已发货"));
        String shown = texts(lines);
        assertTrue(shown, shown.contains("快件已由顺丰速运揽收，单号" + order.getLogistics_sn()));
        assertTrue(shown, shown.contains("商家已发货"));

        // The list stays live behind the logistics screen. Confirming receipt there gives status 4
        // and redraws the row with "评价订单".
        click(button(all, R.id.tv_submit_type1));
        confirmDialog();
        waitUntil(() -> OrderTabTest.orders(all).get(0).getStatus() == 4);
        assertEquals(4, detail(order.getId()).getStatus());
        assertTrue(texts(all.getChildAt(0)).contains("评价订单"));
    }

    @Test
    public void logisticsOfAnUnshippedOrderIsRefused() {
        String id = newOrder().getId();
        launch(LogisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class)
                .putExtra("orderId", id));
        // Logistics for an order that has not shipped only answers with a toast.
        waitUntil(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
