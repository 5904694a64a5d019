/*
 * Drives the home page of the main screen against the test server. It checks the category entries,
 * the notice and the recommended goods shown in the refresh layout. It checks that a
 * pull-to-refresh replaces the list rather than adding to it. It also checks that taps on goods,
 * entries, the search box and banner pages each start the expected activity with the expected
 * extras. The next helper reads started activities from the application shadow one at a time, so
 * queues are cleared before the taps they should record.
 */
package com.eb.ddyg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.home.ui.activity.AllListActivity;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends HomeTestBase {

    /**
     * Takes the oldest started activity not yet read from Robolectric's queue and asserts its
     * class; if nothing was started, the null intent fails with a NullPointerException instead of
     * an assertion.
     */
    private static Intent next(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheServersHomeAndOpensATappedGoods() {
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView goods = main.findViewById(R.id.rlv_goods);
        // The adapter fills only after the server answers, so the texts are read once at least one
        // goods item is present.
        waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        String shown = texts(main.findViewById(R.id.srl));
        // Each expected run lists neighbouring texts joined by newlines, so both the content and
        // its order on screen are checked.
        assertTrue(shown, shown.contains("生鲜水果\n服饰鞋包\n数码家电\n抢购\n拼团\n"));
        assertTrue(shown, shown.contains("新用户注册即送500积分\n"));
        assertTrue(shown, shown.contains("推荐商品\n烟台红富士苹果\n￥\n39.90\n120人购买\n赣南脐橙\n"));
        // This goods name must not be among the recommended items the home page shows.
        assertFalse(shown, shown.contains("防风连帽外套"));

        // Clearing drops the activities started during launch, so next reads only the one the tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The holder at adapter position 2 must already be laid out; that item carries goods id
        // "2".
        click(goods.findViewHolderForAdapterPosition(2).itemView);
        Intent detail = next(GoodsDetailActivity.class);
        assertEquals("2", detail.getStringExtra("goodsId"));

        int items = goods.getAdapter().getItemCount();
        SmartRefreshLayout srl = main.findViewById(R.id.srl);
        // The counter is attached before the refresh, so it counts only the refresh's own answer.
        int[] answers = answers(goods);
        assertTrue(srl.autoRefresh());
        waitUntil(() -> answers[0] == 1);
        // An unchanged item count after one answer shows a refresh replaces the data instead of
        // appending to it.
        assertEquals(items, goods.getAdapter().getItemCount());
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView entries = main.findViewById(R.id.rlv_function);
        // Exactly five entries are expected: position 0 is a category, 3 is the flash sale and 4
        // is the group buy.
        waitUntil(() -> entries.getChildCount() == 5);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        click(entries.getChildAt(0));
        Intent cate = next(SearchResultActivity.class);
        assertEquals("1", cate.getStringExtra("cateId"));
        assertEquals("生鲜水果", cate.getStringExtra("title"));
        click(entries.getChildAt(3));
        assertEquals("抢购", next(AllListActivity.class).getStringExtra("titleType"));
        click(entries.getChildAt(4));
        assertEquals("拼团", next(AllListActivity.class).getStringExtra("titleType"));
        click(main.findViewById(R.id.tv_search));
        next(SearchActivity.class);

        // The banner's first child is its pager; page 0 leads to a goods detail and page 1 to an
        // agreement screen.
        ViewGroup pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals("1", next(GoodsDetailActivity.class).getStringExtra("goodsId"));
        click(pager.getChildAt(1));
        assertEquals("新人福利", next(AgreementActivity.class).getStringExtra("type"));
    }
}
