/*
 * Tests the evaluation screen reached from the main screen's order tab. evaluate switches the tab
 * to its "待评价" page through the EventBus, waits until the given order heads that list, and
 * launches the screen its first button starts. One test walks the input checks and submits text,
 * rating and picture, then reads the comment back through the API. Another checks that a recycled
 * row drops what was typed into it. The last checks that the success screen returns to the main
 * screen's orders page.
 */
package com.eb.ddyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eb.ddyg.R;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.order.ui.activity.EvaluateOrderActivity;
import com.eb.ddyg.mvp.order.ui.activity.EvaluateSuccessActivity;
import com.eb.ddyg.widget.MyRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

public class EvaluateTest extends OrderTestBase {

    /** A received order, opened for evaluation from the "待评价" tab. */
    static EvaluateOrderActivity evaluate(OrderDetailBean order) {
        MainActivity main = OrderTabTest.orderTab();
        // Posting 4 under "order_type" selects the evaluation page, the same channel OrderTabTest
        // drives with 1.
        EventBus.getDefault().post(4, "order_type");
        RecyclerView list = OrderTabTest.list(main, "待评价");
        // Waits for both adapter data and drawn rows, and for this order to be on top, because the
        // list can hold other orders.
        waitUntil(() -> !OrderTabTest.orders(list).isEmpty() && list.getChildCount() > 0
                && order.getOrder_sn().equals(OrderTabTest.orders(list).get(0).getOrder_sn()));
        click(list.getChildAt(0).findViewById(R.id.tv_submit_type1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluateOrderActivity.class.getName(), started.getComponent().getClassName());
        return launch(EvaluateOrderActivity.class, started);
    }

    @Test
    public void evaluateWithRatingTextAndPicture() throws Exception {
        OrderDetailBean order = shippedOrder();
        // Confirming receipt through the API moves the shipped order to the stage where it can be
        // evaluated.
        api().confirmReceiveOrder(RequestParamUtils.buildTI(RuntimeEnvironment.getApplication(), token(), order.getId())).blockingFirst();
        EvaluateOrderActivity screen = evaluate(order);
        View row = ((RecyclerView) screen.findViewById(R.id.rv_comment_list)).getChildAt(0);
        assertTrue(texts(row).contains("烟台红富士苹果"));
        assertTrue(texts(row).contains("订单编号：" + order.getOrder_sn()));

        // The checks run content first, then rating, so each toast names the first field still
        // empty.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.et_input_comment)).setText("很甜");
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());

        ((MyRatingBar) row.findViewById(R.id.mrb_ssv)).setStarRating(5);
        RecyclerView images = row.findViewById(R.id.rv_img_list);
        addImage(screen, images);
        // answered finds the loading SweetAlertDialog whose base context is this screen and is
        // true once it is hidden. Submitting before then would race the upload.
        waitUntil(() -> answered(screen)); // the picture is uploaded
        click(screen.findViewById(R.id.tv_submit));
        waitUntil(screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A finished evaluation leaves the order at status 5.
        assertEquals(5, detail(order.getId()).getStatus());
        // Reads the first comment returned for arguments "1" and "1" and expects it to be the one
        // just posted, with its score as text: five stars give "5.0".
        CommentListBean.ListBean.DataBean comment = api().comment(RequestParamUtils.buildCommentList(
                RuntimeEnvironment.getApplication(), "1", "1")).blockingFirst().getData().getList().getData().get(0);
        assertEquals("很甜", comment.getContent());
        assertEquals("5.0", comment.getScore());
        assertEquals(1, comment.getImages().size());
    }

    /** Rows scrolled out of sight are reused for other goods of the order. */
    @Test
    public void aReusedRowDoesNotShowAnotherGoodsComment() {
        // Joins eight identical goods entries with commas, for example {…},{…}, so the order has
        // enough rows that the first one can scroll out of view.
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            lines.append(i == 0 ? "" : ",").append("{\"goods_id\":1,\"spec_id\":1001,\"num\":1}");
        }
        String sn = api().confirmOrder(RequestParamUtils.buildConfirmOrder(RuntimeEnvironment.getApplication(),
                token(), "1", "2", "[{\"sid\":1,\"goods_info\":[" + lines + "]}]")).blockingFirst().getData().getOrder_sn();
        server.notifyPaid(sn);
        server.ship(sn);
        OrderDetailBean order = detail(sn);
        api().confirmReceiveOrder(RequestParamUtils.buildTI(RuntimeEnvironment.getApplication(), token(), order.getId())).blockingFirst();
        RecyclerView list = evaluate(order).findViewById(R.id.rv_comment_list);
        View first = list.getChildAt(0);
        ((EditText) first.findViewById(R.id.et_input_comment)).setText("很甜");
        ((MyRatingBar) first.findViewById(R.id.mrb_ssv)).setStarRating(5);
        // Scrolls 100 pixels at a time, at most 40 steps. A position of 0 or NO_POSITION (-1)
        // means the first row's view has not yet been rebound to a later item.
        for (int i = 0; i < 40 && list.getChildAdapterPosition(first) <= 0; i++) {
            list.scrollBy(0, 100);
            idle();
        }
        assertTrue(list.getChildAdapterPosition(first) > 0);
        // The reused view must come back empty: text and rating entered for the first goods must
        // not show in another goods' row.
        assertEquals("", ((EditText) first.findViewById(R.id.et_input_comment)).getText().toString());
        assertEquals(0f, ((MyRatingBar) first.findViewById(R.id.mrb_ssv)).getStarRating(), 0f);
    }

    @Test
    public void evaluationSuccessLeadsToTheOrders() {
        // The main screen is launched first so that the success screen's button has a screen to
        // return to; the button must finish the success screen and move the main pager to page 3.
        MainActivity main = launch(MainActivity.class, null);
        EvaluateSuccessActivity success = launch(EvaluateSuccessActivity.class, null);
        click(success.findViewById(R.id.tv_look_order));
        assertTrue(success.isFinishing());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
