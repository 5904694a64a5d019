/*
 * Covers two screens. The invitation screen shows the user's code, the invitees registered with
 * it, and copy and share actions. The coupon screen has a fragment for the 可用 status that lists a
 * received coupon, and the coupon opens its store.
 */
package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.home.ui.activity.StoreDetailActivity;
import com.eb.ddyg.mvp.mine.ui.activity.InvitationActivity;
import com.eb.ddyg.mvp.mine.ui.activity.VoucherActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.VoucherListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class InvitationVoucherTest extends MineTestBase {

    @Test
    public void invitationShowsTheCodeTheInviteesAndOffersSharing() {
        newUser("");
        InvitationActivity inv = launch(InvitationActivity.class, null);
        TextView code = inv.findViewById(R.id.ctv_code);
        // The code arrives from the server, and a U prefix marks it as loaded.
        waitUntil(() -> code.getText().toString().startsWith("U"));
        String invitee = register(code.getText().toString());
        // Registering with an unknown code must not add an invitee, so the count below stays 1.
        register("NO-SUCH-CODE");
        // The invitees registered after the screen loaded, so a refresh is needed to reload the
        // list.
        inv.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.srl).autoRefresh();
        // The list masks the middle of the invitee's phone: 13912345678 becomes 139****5678.
        String masked = invitee.substring(0, 3) + "****" + invitee.substring(7);
        waitUntil(() -> texts(inv.findViewById(R.id.rlv_list)).contains(masked));
        assertEquals("1\n", texts(inv.findViewById(R.id.mtv_num)));

        click(inv.findViewById(R.id.tv_copy));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) inv.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown code on the clipboard as the first clip item.
        assertEquals(code.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // sharing needs the QQ / WeChat client, which is not installed here
        click(inv.findViewById(R.id.tv_invitation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        assertEquals("检查是否安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsAreListedByStatus() {
        newUser("");
        postWithToken("/api/mall/coupon/receive", "id", "2");
        VoucherActivity voucher = launch(VoucherActivity.class, null);
        View usable = null;
        // Picks, among the screen's fragments, the VoucherListFragment whose title argument is 可用.
        for (Fragment f : voucher.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoucherListFragment) {
                if ("可用".equals(f.getArguments().getString("title"))) usable = f.getView();
            }
        }
        // A final copy of usable, since the lambda below can only capture an effectively final
        // variable.
        View rows = usable;
        waitUntil(() -> texts(rows).contains("满100减15"));
        assertTrue(texts(rows).contains("适用店铺:鲜果小铺"));
        clickText(rows, "满100减15");
        Intent store = started();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The received coupon's row opens its store, here the store with id 1.
        assertEquals("1", store.getStringExtra("storeId"));
    }
}
