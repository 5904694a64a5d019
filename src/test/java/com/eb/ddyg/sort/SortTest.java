/*
 * Checks the category tab, the search screen and the search results screen against the test
 * server's goods. On the category tab, tapping a category on the left fills the sub-categories on
 * the right, and tapping one of those opens results titled with it. The search screen ignores
 * blank keys, trims keys, and keeps a history without repeats, most recent first, that can be
 * cleared from the local database. The results screen sorts by tab, pages by ten, reports
 * unmatched or blank keys, and searches again in place.
 */
package com.eb.ddyg.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.base.MyBaseApplication;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchActivity;
import com.eb.ddyg.mvp.sort.ui.activity.SearchResultActivity;
import com.eb.ddyg.mvp.sort.ui.adapter.SearchResultAdapter;
import com.eb.ddyg.widget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SortTest extends AppTestBase {

    private static Intent started(Class<?> screen) {
        // Consumes the next queued intent, so each navigation must be read exactly once and in
        // order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void search(EditText box, String key) {
        box.setText(key);
        // Fires the keyboard's search action on the box, the way a user submits, then lets the
        // main looper run.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static SearchResultActivity results(String key) {
        // Opens the results screen directly with "type" true and the key as extras, skipping the
        // search screen.
        Intent intent = new Intent().putExtra("type", true).putExtra("key", key);
        return launch(SearchResultActivity.class, intent);
    }

    private static List<SearchResultBean.DataBean> shown(SearchResultActivity screen) {
        return ((SearchResultAdapter) ((RecyclerView) screen.findViewById(R.id.rlv_list)).getAdapter()).getInfos();
    }

    /** Waits until the list holds count goods, the first one named first. */
    private static void waitShown(SearchResultActivity screen, int count, String first) {
        // Checking count and first name together keeps the wait running until a reload has
        // replaced the previous list.
        waitUntil(() -> shown(screen).size() == count && shown(screen).get(0).getName().equals(first));
    }

    @Test
    public void categoryOpensTheGoodsOfASubCategory() {
        MainActivity main = launch(MainActivity.class, null);
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(1));
        RecyclerView left = main.findViewById(R.id.rlv_left);
        RecyclerView right = main.findViewById(R.id.rlv_right);
        waitUntil(() -> texts(right).equals("苹果\n柑橘\n"));
        assertEquals("生鲜水果\n服饰鞋包\n数码家电\n", texts(left));

        click(left.getChildAt(1));
        waitUntil(() -> texts(right).equals("T恤\n外套\n"));
        // Clears the queue so that started sees only the intent from the sub-category tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(right.getChildAt(1));
        SearchResultActivity result = launch(SearchResultActivity.class, started(SearchResultActivity.class));
        waitShown(result, 1, "防风连帽外套");
        assertEquals("外套", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());

        // The search button sits two levels above the left list.
        View sortTab = (View) left.getParent().getParent();
        click(sortTab.findViewById(R.id.tv_search));
        started(SearchActivity.class);
    }

    @Test
    public void searchKeepsHistoryThatSearchesAgainAndClears() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SearchActivity screen = launch(SearchActivity.class, null);
        EditText box = screen.findViewById(R.id.et);
        // A blank key starts nothing. " 苹果 " is sent trimmed as "苹果".
        search(box, "  ");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        search(box, " 苹果 ");
        assertEquals("苹果", started(SearchResultActivity.class).getStringExtra("key"));
        // Searching 耳机 and then 苹果 again leaves the history as 苹果 then 耳机: a repeated key moves to
        // the front and appears once.
        search(box, "耳机");
        search(box, "苹果");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SearchActivity again = launch(SearchActivity.class, null);
        TagFlowLayout history = again.findViewById(R.id.flowLayoutHistroy);
        assertEquals("苹果\n耳机\n", texts(history));
        click(history.getChildAt(1));
        SearchResultActivity result = launch(SearchResultActivity.class, started(SearchResultActivity.class));
        waitShown(result, 1, "蓝牙无线耳机");

        // Clearing must empty both the tag layout and the stored search rows.
        click(again.findViewById(R.id.ivDelete));
        assertEquals(0, history.getChildCount());
        assertEquals(0, ((MyBaseApplication) RuntimeEnvironment.getApplication()).getDaoSession().getSearchBeanDao().count());
    }

    @Test
    public void resultsSortByTabAndLoadMore() {
        // Slot 0 is left unused so that ids[i] matches goods i. The price is 100 plus (i*5)%12,
        // because * and % bind left to right. For example, i=7 gives 35%12=11, so 111.00, and i=12
        // gives 0, so 100.00.
        int[] ids = new int[13];
        for (int i = 1; i <= 12; i++) {
            ids[i] = server.addGoods(31, "测试台灯" + i, (100 + i * 5 % 12) + ".00", i * 10);
        }
        SearchResultActivity screen = results("测试台灯");
        // The default order puts 测试台灯1 first with ten per page, and loading more brings all 12.
        waitShown(screen, 10, "测试台灯1");
        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoLoadMore();
        waitShown(screen, 12, "测试台灯1");

        // The sales tab sorts by i*10, descending, so 12 and then 11 lead.
        click(screen.findViewById(R.id.rb_sales));
        waitShown(screen, 10, "测试台灯12");
        assertEquals("测试台灯11", shown(screen).get(1).getName());
        // The first price tap sorts ascending (100.00 for goods 12, then goods 5 at 101). The
        // second sorts descending (111.00 for goods 7, then 110.00 for goods 2).
        click(screen.findViewById(R.id.rb_price));
        waitUntil(() -> shown(screen).get(1).getName().equals("测试台灯5"));
        assertEquals("100.00", shown(screen).get(0).getSales_price());
        click(screen.findViewById(R.id.rb_price));
        waitShown(screen, 10, "测试台灯7");
        assertEquals("110.00", shown(screen).get(1).getSales_price());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // After the descending sort, row 0 is goods 7, so its id must be passed as "goodsId".
        click(((RecyclerView) screen.findViewById(R.id.rlv_list)).getChildAt(0));
        assertEquals(String.valueOf(ids[7]), started(GoodsDetailActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void emptyOrUnmatchedKeyIsToldAndAnotherKeySearchesAgain() {
        SearchResultActivity screen = results("没有这种商品");
        // A key with no match is reported by toast. A blank key in the screen's own box gets a
        // different toast, and a real key reloads the list in place.
        waitUntil(() -> "未找到有关商品".equals(ShadowToast.getTextOfLatestToast()));
        EditText box = screen.findViewById(R.id.et_key);
        search(box, " ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search(box, "脐橙");
        waitShown(screen, 1, "赣南脐橙");
    }
}
