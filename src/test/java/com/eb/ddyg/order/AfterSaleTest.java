/*
 * Drives the after-sale flow through the app's screens against the test server, then reads the
 * stored result back through the API. The first test applies for a refund from the order list and
 * steps through the apply screen's checks in order. The second files a return request straight
 * through the API and has the server approve it. It then enters the shipping details on the
 * after-sale detail screen. Both tests build on the base class's login and order helpers, and use
 * nextStarted to turn the intent a click queued into a launched screen.
 */
package com.eb.ddyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.bean.SaleOrderDetailBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.order.ui.activity.ApplySaleActivity;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderActivity;
import com.eb.ddyg.mvp.order.ui.activity.SaleOrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AfterSaleTest extends OrderTestBase {

    /**
     * Takes the next queued started intent and asserts that it targets the given screen, so a
     * click that opened something else fails here. It consumes that intent, so call it once per
     * navigation; the base login clears the queue before each test.
     */
    static Intent nextStarted(Class<?> screen) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Blocks on the first answer of the after-sale detail call, so assertions see what the server
     * stored rather than what a screen shows.
     */
    static SaleOrderDetailBean refund(String orderId) {
        return api().getOrderReturnDetail(RequestParamUtils.buildTI(RuntimeEnvironment.getApplication(), token(), orderId))
                .blockingFirst().getData();
    }

    @Test
    public void applyForARefundFromTheList() throws Exception {
        OrderDetailBean order = newOrder();
        server.notifyPaid(order.getOrder_sn());
        RecyclerView all = OrderListActionsTest.allShowing(order.getOrder_sn());
        // On a paid order, the second action button of the top row opens the apply screen.
        click(all.getChildAt(0).findViewById(R.id.tv_submit_type2));
        ApplySaleActivity apply = launch(ApplySaleActivity.class, nextStarted(ApplySaleActivity.class));
        assertTrue(texts(apply.findViewById(R.id.rlv_sale_goods)).contains("烟台红富士苹果"));
        assertTrue(texts(apply.findViewById(R.id.mtv_money)).contains("39.90"));

        // An empty submit shows the first missing choice. The type is checked before anything
        // else, and the reason is checked once type and goods state are set.
        click(apply.findViewById(R.id.tv_submit_apply));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.ov_sale_type));
        // pick waits for the option dialog, sets the index and confirms. Type index 0 is stored as
        // "退款", and state index 0 as "未收到货".
        pick(0);
        click(apply.findViewById(R.id.ov_states));
        pick(0);
        click(apply.findViewById(R.id.tv_submit_apply));
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.ov_reason));
        // Reason index 1 is what the server later reports as "后悔了，不想要了".
        pick(1);
        ((EditText) apply.findViewById(R.id.et_description)).setText("不要了");
        addImage(apply, apply.findViewById(R.id.rlv_img));
        click(apply.findViewById(R.id.tv_submit_apply));
        // Submission is asynchronous. The screen finishing marks the answer, and only after that
        // is the toast read.
        waitUntil(apply::isFinishing);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());

        // An accepted application must move the order's status to 7.
        assertEquals(7, detail(order.getId()).getStatus());
        SaleOrderDetailBean refund = refund(order.getId());
        assertEquals("退款", refund.getAfterSaleTypeDup());
        assertEquals("未收到货", refund.getLogisticsStateDup());
        assertEquals("后悔了，不想要了", refund.getReason());
        assertEquals("不要了", refund.getRemark());
        assertEquals(1, refund.getImages().size());
    }

    /** The merchant agreed to take the goods back: the buyer fills the express it went with. */
    @Test
    public void returnGoodsFromTheAfterSaleDetail() throws Exception {
        OrderDetailBean order = shippedOrder();
        // Applies through the API instead of the apply screen, so the test starts at the
        // merchant's review, which the server then approves.
        api().refundSale(RequestParamUtils.buildSaleApply(RuntimeEnvironment.getApplication(), token(), order.getId(),
                "1", "1", "商品质量问题", "", "")).blockingFirst();
        server.reviewRefund(order.getOrder_sn(), true);

        SaleOrderActivity list = launch(SaleOrderActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The after-sale list loads asynchronously. The wait ends only once a row exists and the
        // top one reads "待寄回", the state the approval should produce.
        waitUntil(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("待寄回"));
        click(rows.getChildAt(0).findViewById(R.id.tv_submit_type2));
        SaleOrderDetailActivity detail = launch(SaleOrderDetailActivity.class, nextStarted(SaleOrderDetailActivity.class));
        TextView button = detail.findViewById(R.id.btn_type);
        // The detail screen fetches its record after launch. The button's text changing to "待寄回"
        // shows that the data has arrived.
        waitUntil(() -> "待寄回".contentEquals(button.getText()));
        click(button);
        // The first tap opens the return form with the server's return address, and the same
        // button then reads "提交".
        waitUntil(() -> texts(detail.findViewById(R.id.refund_good_layout)).contains("退还地址:广东省深圳市南山区科技园路2号"));
        assertEquals("提交", button.getText().toString());

        // Each submit with a field missing shows the toast for the first missing field, in this
        // order: company, waybill number, proof picture.
        click(button);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.refund_good_company));
        pick(0);
        click(button);
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.refund_good_order_num)).setText("SF123456");
        click(button);
        assertEquals("请上传物流凭证", ShadowToast.getTextOfLatestToast());
        addImage(detail, detail.findViewById(R.id.refund_good_rlv));
        click(button);
        waitUntil(detail::isFinishing);

        SaleOrderDetailBean refund = refund(order.getId());
        // The server must record the chosen company (picker index 0), the typed waybill number and
        // exactly one proof image.
        assertEquals("已寄回", refund.getStatusDup());
        assertEquals("顺丰速运", refund.getDelivery());
        assertEquals("SF123456", refund.getDelivery_num());
        assertEquals(1, refund.getExpress_image().size());
    }
}
