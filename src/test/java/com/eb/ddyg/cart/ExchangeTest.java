/*
 * Exercises exchanging points put into a rush for its goods. The test places a 1000-point rush
 * through the API, finds its id in the rushing list, fetches the exchange quote and posts it as a
 * sticky event before opening the confirm-order screen, which reads the quote when it starts. It
 * then checks that two items are refused for lack of points and that one item succeeds, closes the
 * screen and leaves a new order with status 2.
 */
package com.eb.ddyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;

import org.junit.Test;
import org.simple.eventbus.EventBus;

/** Exchanging the points put into a rush (flash sale) for its goods, on the confirm-order screen. */
public class ExchangeTest extends CartTestBase {

    @Test
    public void rushPointsExchangeForTheGoods() {
        // a rush of 1000 points on the earphones (rush 1), as the goods detail's rush button puts in
        BaseResponse<NullBean> bid = api().rush(RequestParamUtils.buildRush(app(), token(), "1", "1000", "2")).blockingFirst();
        // A failed rush call is taken to mean a rush is already in place; it is cancelled and
        // placed again so the test starts from exactly 1000 points.
        if (!bid.isSuccess()) {
            api().cancelRush(RequestParamUtils.buildTI(app(), token(), "1")).blockingFirst();
            api().rush(RequestParamUtils.buildRush(app(), token(), "1", "1000", "2")).blockingFirst();
        }
        String bidId = null;
        // The id of the last rush titled with the earphones wins, and bidId stays null if none is
        // found.
        for (RushingListBean b : api().rushingList(RequestParamUtils.buildT(app(), token())).blockingFirst().getData()) {
            if ("蓝牙无线耳机".equals(b.getTitle())) bidId = b.getId();
        }
        // what the rush detail's exchange button does: ask for the quote, hand it on sticky
        GoRushGoodsBean quote = api().rushChange(RequestParamUtils.builRushGoodsDetail(app(), token(), "", "1", bidId, "5001"))
                .blockingFirst().getData();
        // The post must come before the launch: the screen subscribes only after it is created,
        // and a sticky event is what still reaches a subscriber that registers later.
        EventBus.getDefault().postSticky(quote, "rush_order_info");
        // No intent is passed, so the screen goes by the sticky quote alone, which shows the rush
        // section, its shop and the default address.
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, null);
        View root = confirm.getWindow().getDecorView();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_rush).getVisibility());
        assertEquals("鲜果小铺", text(root, R.id.rush_shop));
        assertEquals("张三", text(root, R.id.tv_name));

        click(confirm.findViewById(R.id.tv_add));
        waitUntil(() -> "2".equals(text(root, R.id.tv_select_num)));
        assertTrue(texts(root.findViewById(R.id.mtv_goods_money)).contains("2000"));
        // At quantity 2 the 2000 points asked exceed the 1000 put in, so the server refuses.
        click(confirm.findViewById(R.id.tv_submit_order)); // 2000 points asked, 1000 put in
        toast("抢购积分不足");

        click(confirm.findViewById(R.id.tv_less));
        waitUntil(() -> "1".equals(text(root, R.id.tv_select_num)));
        click(confirm.findViewById(R.id.tv_submit_order));
        // A successful exchange closes the confirm screen, and only then is the new order read.
        waitUntil(confirm::isFinishing);
        toast("兑换成功");
        OrderListBean.DataBean order = newestOrder();
        assertEquals("蓝牙无线耳机", order.getOgoods().get(0).getTitle());
        assertEquals(2, order.getStatus());
    }
}
