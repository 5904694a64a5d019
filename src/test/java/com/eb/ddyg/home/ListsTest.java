/*
 * Checks the flash-sale and group-buy lists, each opened by its title type, and a store's page
 * with its goods, price sorting and follow button. Screen content is compared with what the server
 * answers. openList launches the list screen with a titleType extra and returns once rows are laid
 * out. byPrice reads the adapter's own data, not the views, to judge the order. The store test
 * logs in first, because the follow state belongs to a user's token.
 */
package com.eb.ddyg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.home.ui.activity.AllListActivity;
import com.eb.ddyg.mvp.home.ui.activity.StoreDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.eb.ddyg.bean.StoreGoodsBean;
import com.jess.arms.base.DefaultAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The group-buy and flash-sale lists, and a store's page. */
public class ListsTest extends HomeTestBase {

    /**
     * titleType picks which list the screen loads; only "抢购" and "拼团" are used here.
     */
    private static AllListActivity openList(String titleType) {
        AllListActivity a = launch(AllListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllListActivity.class).putExtra("titleType", titleType));
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.rlv_list)).getChildCount() > 0);
        return a;
    }

    @Test
    public void flashSaleAndGroupListsShowTheirGoodsAndOpenOne() {
        AllListActivity rush = openList("抢购");
        RecyclerView list = rush.findViewById(R.id.rlv_list);
        assertEquals("抢购商品", texts(rush.findViewById(R.id.tv_title)).trim());
        assertTrue(texts(list), texts(list).contains("蓝牙无线耳机\n1000\n积分\n") && texts(list).contains("人参与\n抢购\n"));
        click(list.getChildAt(0));
        // The first flash-sale row opens goods id 5; the activity's own shadow records that start.
        assertEquals("5", shadowOf(rush).getNextStartedActivity().getStringExtra("goodsId"));

        AllListActivity group = openList("拼团");
        list = group.findViewById(R.id.rlv_list);
        assertTrue(texts(list), texts(list).contains("赣南脐橙\n￥\n35.00\n"));
        // a page past the end leaves the list; a tab starts again from the first page
        int[] answers = answers(list);
        // autoLoadMore returns true when a load begins; the counter started just above counts only
        // this load and the tab clicks after it.
        assertTrue(((SmartRefreshLayout) group.findViewById(R.id.srl)).autoLoadMore());
        waitUntil(() -> answers[0] == 1);
        // An item count still at 1 shows that the group list has one item and the extra page added
        // none.
        assertEquals(1, list.getAdapter().getItemCount());
        click(group.findViewById(R.id.rb_sales));
        click(group.findViewById(R.id.rb_price));
        // The load-more gave one answer and the two tab clicks give one each, so the count reaches
        // 3.
        waitUntil(() -> answers[0] == 3);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Whether the store's list, as the screen holds it, goes by price up (or down). */
    private static boolean byPrice(RecyclerView list, boolean up) {
        // Example: prices [39.9, 35.0] give true for up=false, because the descending copy equals
        // them, and false for up=true.
        List<Float> prices = new ArrayList<>();
        for (Object g : ((DefaultAdapter<?>) list.getAdapter()).getInfos()) {
            prices.add(Float.parseFloat(((StoreGoodsBean.ListBean.DataBean) g).getSales_price()));
        }
        List<Float> sorted = new ArrayList<>(prices);
        // A null comparator makes List.sort use natural order, which is ascending for Float.
        sorted.sort(up ? null : Collections.reverseOrder());
        // Requiring two or more prices keeps an empty or one-item list from passing as sorted
        // while the wait is still running.
        return prices.size() > 1 && prices.equals(sorted);
    }

    @Test
    public void storeShowsItsGoodsSortedAndCanBeFollowed() {
        loginAs("13800000001", "123456");
        StoreDetailActivity a = launch(StoreDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoreDetailActivity.class).putExtra("storeId", "1").putExtra("storeName", "鲜果小铺"));
        RecyclerView list = a.findViewById(R.id.rlv_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The goods count comes from the server, so the header check does not rest on a fixed
        // number.
        String count = post("/api/mall/store/info", "sid", "1").getAsJsonObject("data").getAsJsonObject("list")
                .get("goodsCount").getAsString();
        String head = texts(a.getWindow().getDecorView());
        assertTrue(head, head.contains("鲜果小铺\n商品数量:" + count + "\n关注数量:"));
        assertTrue(head, head.contains("烟台红富士苹果\n￥\n39.90\n"));
        // The first price tap sorts ascending and the second descending; each wait lasts until the
        // new data is in that order.
        click(a.findViewById(R.id.rb_price));
        waitUntil(() -> byPrice(list, true));
        click(a.findViewById(R.id.rb_price));
        waitUntil(() -> byPrice(list, false));

        // The test works from either follow state and checks only that one tap flips it.
        String state = texts(a.findViewById(R.id.tv_store_state)).trim();
        boolean followed = state.equals("已关注");
        click(a.findViewById(R.id.tv_store_state));
        waitUntil(() -> !texts(a.findViewById(R.id.tv_store_state)).trim().equals(state));
        // is_follow reads 1 after following and 0 after unfollowing, so it must be the opposite of
        // the starting state.
        assertEquals(followed ? 0 : 1, post("/api/mall/store/info", "token", token(), "sid", "1")
                .getAsJsonObject("data").getAsJsonObject("list").get("is_follow").getAsInt());
        // The store shows up in collect list type 2 only while it is followed.
        assertEquals(!followed, post("/api/user/getCollectList", "token", token(), "type", "2").toString().contains("鲜果小铺"));
    }
}
