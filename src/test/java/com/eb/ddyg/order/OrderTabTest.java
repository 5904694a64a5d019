/*
 * Covers the main screen's order tab. orderTab launches the main screen and taps the fourth
 * bottom-bar item. list finds the order list fragment whose "title" argument matches and returns
 * its RecyclerView, and orders reads that list's adapter data. The tests check that "全部" lists the
 * newest order first and that an "order_type" EventBus post selects the matching page with only
 * orders of that status. They also check that the list pages by ten and that a refresh starts
 * again from the first page.
 */
package com.eb.ddyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.order.ui.adapter.OrderListAdapter;
import com.eb.ddyg.mvp.order.ui.fragment.OrderListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.simple.eventbus.EventBus;

import java.util.List;

public class OrderTabTest extends OrderTestBase {

    /** The order tab of a new main screen. */
    static MainActivity orderTab() {
        MainActivity main = launch(MainActivity.class, null);
        // Child 3 of the bottom bar is its fourth item, the order tab.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(3));
        return main;
    }

    static RecyclerView list(MainActivity main, String title) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "title" argument. When none matches, an
            // AssertionError carrying the title is thrown.
            if (f instanceof OrderListFragment && title.equals(f.getArguments().getString("title"))) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError(title);
    }

    static List<OrderListBean.DataBean> orders(RecyclerView list) {
        return ((OrderListAdapter) list.getAdapter()).getInfos();
    }

    @Test
    public void tabsListOrdersByStatusAndOrderTypePicksTheTab() {
        String unpaid = newOrder().getOrder_sn();
        String shipped = shippedOrder().getOrder_sn();
        MainActivity main = orderTab();
        RecyclerView all = list(main, "全部");
        waitUntil(() -> !orders(all).isEmpty());
        // The shipped order is created after the unpaid one, so newest-first puts it on top.
        assertEquals(shipped, orders(all).get(0).getOrder_sn());
        assertTrue(texts(all.getChildAt(0)).contains("待收货\n烟台红富士苹果\n2.5kg\nx1"));

        // Posting 1 must select pager page 1, whose list holds only status 1 orders with the
        // newest unpaid order on top.
        EventBus.getDefault().post(1, "order_type");
        idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView toPay = list(main, "待付款");
        waitUntil(() -> !orders(toPay).isEmpty());
        assertEquals(unpaid, orders(toPay).get(0).getOrder_sn());
        for (OrderListBean.DataBean order : orders(toPay)) {
            assertEquals(1, order.getStatus());
        }
        assertTrue(texts(toPay.getChildAt(0)).contains("立即付款\n取消订单"));
    }

    @Test
    public void listPagesByTenAndRefreshStartsAgain() {
        // Eleven orders are one more than a page, so loading more must add at least one row.
        for (int i = 0; i < 11; i++) {
            newOrder();
        }
        MainActivity main = orderTab();
        RecyclerView all = list(main, "全部");
        waitUntil(() -> !orders(all).isEmpty());
        assertEquals(10, orders(all).size());
        SmartRefreshLayout srl = (SmartRefreshLayout) all.getParent();
        srl.autoLoadMore();
        waitUntil(() -> orders(all).size() > 10);

        // After one more order is added, a refresh drops back to a single page of 10 with that
        // newest order first.
        String newest = newOrder().getOrder_sn();
        srl.autoRefresh();
        waitUntil(() -> orders(all).size() == 10);
        assertEquals(newest, orders(all).get(0).getOrder_sn());
    }
}
