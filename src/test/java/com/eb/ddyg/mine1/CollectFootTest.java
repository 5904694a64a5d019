/*
 * Checks the collection screen, with its goods and store tabs, and the footprint screen, both
 * filled through the server API before launch. Each case covers opening a detail screen from a
 * row, manage mode toggled by iv_right, deleting selected rows, and the server agreeing
 * afterwards.
 */
package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.home.ui.activity.GoodsDetailActivity;
import com.eb.ddyg.mvp.home.ui.activity.StoreDetailActivity;
import com.eb.ddyg.mvp.mine.ui.activity.CollectActivity;
import com.eb.ddyg.mvp.mine.ui.activity.FootActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A 2000dp-tall screen lets the lists lay out more rows at once, so texts and clickText can reach
 * every row these tests add.
 */
@Config(qualifiers = "h2000dp")
public class CollectFootTest extends MineTestBase {

    @Test
    public void collectionsOfGoodsAndStoresAreListedAndCancelled() {
        newUser("");
        postWithToken("/api/mall/goods/collect", "id", "1");
        postWithToken("/api/mall/goods/collect", "id", "3");
        postWithToken("/api/mall/store/collect", "id", "2");
        CollectActivity collect = launch(CollectActivity.class, null);
        View rows = collect.findViewById(R.id.rlv_list);
        // Two goods and one store were collected above, hence 商品(2) and 店铺(1); the wait also needs
        // the first goods row loaded.
        waitUntil(() -> texts(collect.findViewById(R.id.ll_head)).equals("商品(2)\n店铺(1)\n")
                && texts(rows).contains("烟台红富士苹果"));
        clickText(rows, "纯棉圆领T恤");
        Intent goods = started();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The detail intent carries the goods id as a string, matching the id collected during
        // setup.
        assertEquals("3", goods.getStringExtra("goodsId"));

        // manage: select one, delete it
        click(collect.findViewById(R.id.iv_right));
        clickText(rows, "烟台红富士苹果");
        click(collect.findViewById(R.id.tv_delete));
        waitUntil(() -> !texts(rows).contains("烟台红富士苹果"));
        assertFalse(postWithToken("/api/user/getCollectList", "type", "1").contains("烟台红富士苹果"));
        // tabs are kept while editing; 完成 reloads the list
        click(collect.findViewById(R.id.tv_shop));
        // While editing, switching tabs is refused with this toast and the goods tab stays.
        assertEquals("处于编辑状态", ShadowToast.getTextOfLatestToast());
        // The second iv_right tap ends manage mode and reloads, so the count drops to 商品(1).
        click(collect.findViewById(R.id.iv_right));
        waitUntil(() -> texts(collect.findViewById(R.id.tv_goods)).equals("商品(1)\n"));

        click(collect.findViewById(R.id.tv_shop));
        waitUntil(() -> texts(rows).contains("潮流服饰"));
        clickText(rows, "潮流服饰");
        assertEquals("2", started().getStringExtra("storeId"));

        // back on the goods tab the list is the server's again
        postWithToken("/api/mall/goods/collect", "id", "5");
        click(collect.findViewById(R.id.tv_goods));
        waitUntil(() -> texts(collect.findViewById(R.id.tv_goods)).equals("商品(2)\n"));
        assertTrue(texts(rows), texts(rows).contains("蓝牙无线耳机") && texts(rows).contains("纯棉圆领T恤"));
    }

    @Test
    public void footprintsAreListedAndDeletedInManageMode() {
        newUser("");
        // Opening goods info as this user records a footprint, so the footprint list starts with
        // two entries.
        postWithToken("/api/mall/goods/info", "id", "2");
        postWithToken("/api/mall/goods/info", "id", "4");
        FootActivity foot = launch(FootActivity.class, null);
        View rows = foot.findViewById(R.id.rlv_list);
        waitUntil(() -> texts(rows).contains("赣南脐橙"));
        clickText(rows, "防风连帽外套");
        assertEquals("4", started().getStringExtra("goodsId"));

        click(foot.findViewById(R.id.iv_right));
        clickText(rows, "防风连帽外套");
        // In the footprint list, a selected row is deleted through a confirm dialog rather than a
        // delete button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> !texts(rows).contains("防风连帽外套"));
        String left = postWithToken("/api/user/userHistory");
        assertTrue(left, left.contains("赣南脐橙") && !left.contains("防风连帽外套"));

        clickText(rows, "赣南脐橙");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> texts(rows).contains("暂无"));
        // Manage mode is still on from before, so the first tap leaves it and the second, on the
        // now empty list, is refused with the 暂无数据 toast.
        click(foot.findViewById(R.id.iv_right));
        click(foot.findViewById(R.id.iv_right));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
