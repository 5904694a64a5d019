package com.eb.ddyg.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.mvp.cart.ui.fragment.CartFragment;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Logged in as the seed user with data, with a cart emptied through the server; a tall screen shows whole lists. */
@Config(qualifiers = "h1600dp")
public abstract class CartTestBase extends AppTestBase {

    @Before
    public void loginWithEmptyCart() {
        loginAs("13800000001", "123456");
        List<String> ids = new ArrayList<>();
        for (BuyCarListBean.ListBean shop : cart()) {
            for (BuyCarListBean.ListBean.GoodsBean g : shop.getGoods()) ids.add(g.getId());
        }
        if (!ids.isEmpty()) {
            api().delCarOrder(RequestParamUtils.delBuyCar(app(), token(), String.join(",", ids))).blockingFirst();
        }
        shadowOf(app()).clearNextStartedActivities();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Adds goods to the cart as the goods detail's "加入购物车" does. */
    static void addToCart(String goodsId, String specId, int num) {
        api().addBuyCar(RequestParamUtils.buildAddBuyCar(app(), token(), goodsId, specId, num + "")).blockingFirst();
    }

    static List<BuyCarListBean.ListBean> cart() {
        return api().buyCarList(RequestParamUtils.buildTP(app(), token(), 1)).blockingFirst().getData().getList();
    }

    /** The cart tab's view, opened from the main screen's bottom bar, once its list shows. */
    static View openCart() {
        View view = cartTab(launch(MainActivity.class, null));
        waitUntil(() -> ((ViewGroup) view.findViewById(R.id.elv_shopping_car)).getChildCount() > 0);
        return view;
    }

    static View cartTab(MainActivity main) {
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) return f.getView();
        }
        throw new AssertionError("no cart tab");
    }

    /** The list row (shop or goods) whose name text starts with the given text. */
    static View row(View cart, String name) {
        ViewGroup list = cart.findViewById(R.id.elv_shopping_car);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView title = item.findViewById(R.id.tv_goods_name);
            if (title == null) title = item.findViewById(R.id.tv_shop_name);
            if (title != null && title.getText().toString().startsWith(name)) return item;
        }
        return null;
    }

    /** Waits for the app to start the given screen and answers its intent. */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The showing dialog holding the given view. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Selects all goods in the cart and checks out: the confirm-order screen, filled. */
    static ConfirmOrderActivity checkout() {
        View cart = openCart();
        click(cart.findViewById(R.id.ll_select_all));
        click(cart.findViewById(R.id.btn_order));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, started(ConfirmOrderActivity.class));
        waitUntil(() -> ((ViewGroup) confirm.findViewById(R.id.rlv_goods)).getChildCount() > 0);
        return confirm;
    }

    /** The user's newest order, as the server's order list has it. */
    static OrderListBean.DataBean newestOrder() {
        return api().orderList(RequestParamUtils.buildOrderList(app(), token(), "0", 1)).blockingFirst().getData().getData().get(0);
    }

    /** Waits for the app to show this toast (others, of screens left from earlier tests, may come between). */
    static void toast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
