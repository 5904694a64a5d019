package com.eb.ddyg.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.app.RequestParamUtils;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.widget.SweetAlertDialog;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logged in as the seed user with data; orders are placed through the app's own Retrofit service
 * (confirm order, buy now of goods 1 "2.5kg", ¥39.90, address 1), as the confirm-order screen does.
 */
public abstract class OrderTestBase extends AppTestBase {

    @Before
    public void login() {
        loginAs("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A new unpaid order; answers its detail. */
    static OrderDetailBean newOrder() {
        String goods = "[{\"sid\":1,\"goods_info\":[{\"goods_id\":1,\"spec_id\":1001,\"num\":1}]}]";
        String sn = api().confirmOrder(RequestParamUtils.buildConfirmOrder(RuntimeEnvironment.getApplication(),
                token(), "1", "2", goods)).blockingFirst().getData().getOrder_sn();
        return detail(sn);
    }

    /** A new order, paid by the payment provider's notice and shipped by the merchant. */
    static OrderDetailBean shippedOrder() {
        String sn = newOrder().getOrder_sn();
        server.notifyPaid(sn);
        server.ship(sn);
        return detail(sn);
    }

    /** The order as the server now has it (by id or order_sn); null once it is gone. */
    static OrderDetailBean detail(String id) {
        return api().orderDetail(RequestParamUtils.buildTI(RuntimeEnvironment.getApplication(), token(), id))
                .blockingFirst().getData();
    }

    /** Taps the confirm button of the open two-button dialog. */
    static void confirmDialog() {
        click(dialogView(R.id.tv_confirm));
    }

    /** The view of this id in the newest open dialog that has one, or null. */
    static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Picks a picture as a user does: taps the add cell of the image list, the gallery answers a PNG. */
    static void addImage(Activity activity, RecyclerView images) {
        RecyclerView.ViewHolder add = images.findViewHolderForAdapterPosition(images.getAdapter().getItemCount() - 1);
        click(add.itemView.findViewById(R.id.iv_img));
        pickPicture(activity);
    }

    /** Whether this screen has sent a request and it has answered (its loading dialog came and went). */
    static boolean answered(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
                return !dialog.isShowing();
            }
        }
        return false;
    }

    /** The open option picker, or null. */
    static View picker() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View decor = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && find(decor, NumberPicker.class, null) != null) {
                return decor;
            }
        }
        return null;
    }

    /** Chooses the option at this index in the open picker and confirms. */
    static void pick(int index) {
        waitUntil(() -> picker() != null);
        ((NumberPicker) find(picker(), NumberPicker.class, null)).setValue(index);
        click(find(picker(), TextView.class, "确定"));
    }

    static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
