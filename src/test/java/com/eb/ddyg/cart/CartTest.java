/*
 * Drives the cart tab against the test server. Goods are added on the server, the cart is opened,
 * and each tap on a row or the bottom bar is checked both in the shown texts and in the server's
 * cart through num().
 */
package com.eb.ddyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;

import org.junit.Test;

public class CartTest extends CartTestBase {

    /** The cart's amount of a goods title as the server holds it, or null. */
    static String num(String title) {
        // Exact title match, first hit wins; null means the goods are no longer in the server's
        // cart.
        for (BuyCarListBean.ListBean shop : cart()) {
            for (BuyCarListBean.ListBean.GoodsBean g : shop.getGoods()) {
                if (g.getTitle().equals(title)) return g.getNum();
            }
        }
        return null;
    }

    @Test
    public void listChangeQuantitySelectAndTotal() {
        addToCart("1", "1001", 1);
        addToCart("2", "2001", 2);
        addToCart("3", "3001", 1);
        View cart = openCart();
        String shown = texts(cart);
        assertTrue(shown, shown.contains("鲜果小铺") && shown.contains("潮流服饰") && shown.contains("赣南脐橙"));

        click(row(cart, "烟台").findViewById(R.id.tv_add));
        // Quantity changes go through a request, so the row text changes only after the response
        // arrives.
        waitUntil(() -> "2".equals(text(row(cart, "烟台"), R.id.tv_num)));
        assertEquals("2", num("烟台红富士苹果"));
        click(row(cart, "烟台").findViewById(R.id.tv_less));
        waitUntil(() -> "1".equals(text(row(cart, "烟台"), R.id.tv_num)));
        click(row(cart, "烟台").findViewById(R.id.tv_less)); // at one: nothing is sent
        // A condition that is already true just runs the main looper once, letting any posted work
        // finish before the server is read.
        waitUntil(() -> true);
        assertEquals("1", num("烟台红富士苹果"));

        // Totals build up: 39.90 for this row, 90.00 more when its shop is selected, and 69.00
        // more for the rest under select all. They are checked right after each tap, with no
        // waitUntil.
        click(row(cart, "烟台").findViewById(R.id.iv_select));
        assertEquals("¥39.90", text(cart, R.id.tv_total_price));
        click(row(cart, "鲜果小铺").findViewById(R.id.iv_select));
        assertEquals("¥129.90", text(cart, R.id.tv_total_price));
        click(cart.findViewById(R.id.ll_select_all));
        assertEquals("¥198.90", text(cart, R.id.tv_total_price));
        click(cart.findViewById(R.id.ll_select_all));
        assertEquals("¥0.00", text(cart, R.id.tv_total_price));
    }

    @Test
    public void manageModeDeletesTheSelectedGoods() {
        addToCart("1", "1001", 1);
        addToCart("2", "2001", 1);
        View cart = openCart();
        // Manage mode swaps the order button for the delete button and renames the header button.
        click(cart.findViewById(R.id.tv_cart_right));
        assertEquals("完成", text(cart, R.id.tv_cart_right));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.btn_order).getVisibility());

        click(cart.findViewById(R.id.btn_delete)); // nothing selected
        // An empty selection is refused with a toast and no request.
        toast("请选择要删除的商品");

        click(row(cart, "烟台").findViewById(R.id.iv_select));
        click(cart.findViewById(R.id.btn_delete));
        // Deletion is a request, so the test waits for the row to go, then checks that the server
        // lost only that goods.
        waitUntil(() -> row(cart, "烟台") == null);
        assertNull(num("烟台红富士苹果"));
        assertEquals("1", num("赣南脐橙"));
        // After a delete the header shows 管理 again, so manage mode has ended.
        assertEquals("管理", text(cart, R.id.tv_cart_right));
    }

    @Test
    public void emptyCartSendsTheUserShopping() {
        // This test adds nothing to the cart, so it expects the empty view with the manage button
        // hidden.
        MainActivity main = launch(MainActivity.class, null);
        View cart = cartTab(main);
        // Waits until the pager has reached the cart page at index 2.
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == 2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.tv_cart_right).getVisibility());
        click(cart.findViewById(R.id.tv_go_shopping));
        // Go shopping returns the pager to page 0, which is checked without waiting.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
