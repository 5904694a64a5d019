/*
 * Checks that a goods comment written through the server API shows both on the goods detail and in
 * the comment list. commentOnGoods4 walks an order of goods 4 through confirm, paid, shipped and
 * received, so that the evaluate call is accepted, and returns the comment text for the later
 * lookups.
 */
package com.eb.ddyg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.home.ui.activity.CommentActivity;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

public class CommentTest extends HomeTestBase {

    /** User 1 buys goods 4, receives it and comments on it. */
    private static String commentOnGoods4() {
        String token = tokenOf("13800000001", "123456");
        String goods = "[{\"sid\":\"2\",\"goods_info\":[{\"goods_id\":\"4\",\"spec_id\":\"4001\",\"num\":\"1\"}]}]";
        JsonObject order = post("/api/mall/order/confirm", "token", token, "goods", goods, "address_id", "1").getAsJsonObject("data");
        server.notifyPaid(order.get("order_sn").getAsString());
        server.ship(order.get("order_sn").getAsString());
        String id = order.get("order_id").getAsString();
        post("/api/user/confirmReceiveOrder", "token", token, "id", id);
        // The nanoTime suffix makes the text differ on each call, so the checks find this comment
        // and not one from an earlier run.
        String content = "外套很暖和" + System.nanoTime();
        // The evaluate call takes a JSON body, built here by hand with one comment and a score of
        // 4, so it goes through apiJson rather than form fields.
        JsonObject ok = apiJson("/api/user/orderEvaluate", "{\"token\":\"" + token + "\",\"id\":\"" + id
                + "\",\"comment\":[{\"goods_id\":\"4\",\"content\":\"" + content + "\",\"score\":\"4\",\"images\":\"\"}]}");
        assertEquals(ok.toString(), ShopServer.OK, ok.get("code").getAsInt());
        return content;
    }

    @Test
    public void commentsOfAGoodsShowInItsDetailAndItsList() {
        String content = commentOnGoods4();
        GoodsDetailActivity detail = GoodsDetailTest.open("4");
        String shown = texts(detail.getWindow().getDecorView());
        // The trailing newlines make each check match the end of a shown text rather than just a
        // fragment of it.
        assertTrue(shown, shown.contains("张三\n") && shown.contains(content + "\n") && shown.contains("人评论\n"));

        CommentActivity a = launch(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("good_id", "4"));
        RecyclerView list = a.findViewById(R.id.rlv_list);
        waitUntil(() -> texts(list).contains(content));
        // The first row of the list must belong to the commenting user.
        assertTrue(texts(list), texts(list.getChildAt(0)).contains("张三\n"));
        String avg = ((TextView) a.findViewById(R.id.tv_ssv_num)).getText().toString();
        // The average score shown is parsed as a float; with the score of 4 written above it must
        // be positive.
        assertTrue(avg, Float.parseFloat(avg) > 0);
    }
}
