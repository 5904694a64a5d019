/*
 * Exercises the address list and its edit screen end to end. It covers adding through the form,
 * which row carries the default tag, editing, deleting after a confirm dialog, and refusing to
 * save an address the server has already dropped. It also covers picking mode, where tapping a row
 * posts the address on the event bus under select_address and closes the list. The add helper
 * waits for the form to finish and for the list to show the new detail, so each step starts from a
 * reloaded list.
 */
package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.mvp.mine.ui.activity.AddressActivity;
import com.eb.ddyg.mvp.mine.ui.activity.AddressEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddressTest extends MineTestBase {

    /**
     * Replaces the text of the view with this id, which must be an EditText on that screen or the
     * cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Adds an address through the list's add button and the edit screen. */
    private static void add(AddressActivity list, String name, String detail, boolean asDefault) {
        click(list.findViewById(R.id.tv_add));
        // The list opens the form through an intent; launching that same intent gives the form the
        // extras the list set, and the title check confirms add mode.
        AddressEditActivity edit = launch(AddressEditActivity.class, started());
        assertEquals("添加地址", texts(edit.findViewById(R.id.tv_title)).trim());
        type(edit, R.id.et_name, name);
        type(edit, R.id.et_phone, "13912345678");
        type(edit, R.id.et_province, "广东省");
        type(edit, R.id.et_city, "深圳市");
        type(edit, R.id.et_area, "福田区");
        type(edit, R.id.et_detail_address, detail);
        ((CheckBox) edit.findViewById(R.id.cb_select)).setChecked(asDefault);
        click(edit.findViewById(R.id.tv_submit));
        // Both waits are needed: the first shows the save succeeded, the second that the list,
        // still open underneath, has reloaded with the new row.
        waitUntil(edit::isFinishing);
        waitUntil(() -> texts(list.findViewById(R.id.rlv_list)).contains(detail));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        newUser("");
        AddressActivity list = launch(AddressActivity.class, null);
        View rows = list.findViewById(R.id.rlv_list);
        // A new user has no addresses, so the list shows its 暂无地址 placeholder.
        waitUntil(() -> texts(rows).contains("暂无地址"));

        // a missing field is refused before any request
        click(list.findViewById(R.id.tv_add));
        AddressEditActivity empty = launch(AddressEditActivity.class, started());
        type(empty, R.id.et_name, "赵六");
        click(empty.findViewById(R.id.tv_submit));
        // With only a name typed, the toast names the phone, the next empty field.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        add(list, "赵六", "莲花路1号", false);
        // The assert message is the list text, so a failure shows what was on screen; though added
        // with the default box off, the only address shows 默认.
        assertTrue(texts(rows), texts(rows).contains("赵六\n13912345678\n默认\n广东省深圳市福田区莲花路1号"));
        add(list, "钱七", "深南大道2号", true);
        // Adding a second address as default moves the tag: the new row has it and the first row
        // loses it.
        assertTrue(texts(rows), texts(rows).contains("钱七\n13912345678\n默认\n") && !texts(rows).contains("赵六\n13912345678\n默认"));

        // editing the first one, made the default again
        clickText(rows, "赵六");
        Intent open = started();
        // Tapping a row opens the same form in edit mode, told apart by the type extra.
        assertEquals("编辑地址", open.getStringExtra("type"));
        AddressEditActivity edit = launch(AddressEditActivity.class, open);
        waitUntil(() -> "莲花路1号".contentEquals(((EditText) edit.findViewById(R.id.et_detail_address)).getText()));
        // The form loads the stored address first, and its checkbox reflects that this address is
        // no longer the default.
        assertFalse(((CheckBox) edit.findViewById(R.id.cb_select)).isChecked());
        type(edit, R.id.et_phone, "13700000000");
        ((CheckBox) edit.findViewById(R.id.cb_select)).setChecked(true);
        click(edit.findViewById(R.id.tv_submit));
        waitUntil(() -> texts(rows).contains("赵六\n13700000000\n默认\n"));
        assertFalse(texts(rows).contains("钱七\n13912345678\n默认"));

        // deleting it after confirming
        clickText(rows, "赵六");
        AddressEditActivity del = launch(AddressEditActivity.class, started());
        // iv_right deletes from the form, but only after the dialog's confirm button is tapped.
        click(del.findViewById(R.id.iv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> !texts(rows).contains("赵六"));
        assertTrue(texts(rows).contains("钱七\n13912345678\n默认\n"));

        // an address deleted meanwhile is refused, and the edit screen stays
        clickText(rows, "钱七");
        Intent gone = started();
        AddressEditActivity stale = launch(AddressEditActivity.class, gone);
        waitUntil(() -> "深南大道2号".contentEquals(((EditText) stale.findViewById(R.id.et_detail_address)).getText()));
        // The address is removed on the server behind the open form; String.valueOf turns the
        // addressId extra into a request parameter whatever its boxed type.
        postWithToken("/api/mall/address/del", "id", String.valueOf(gone.getExtras().get("addressId")));
        click(stale.findViewById(R.id.tv_submit));
        waitUntil(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the 地址不存在 refusal the form does not close.
        assertFalse(stale.isFinishing());
    }

    private AddressListBean.ListBean.DataBean picked;

    @Subscriber(tag = "select_address")
    public void onPicked(AddressListBean.ListBean.DataBean address) {
        picked = address;
    }

    @Test
    public void pickingAnAddressForTheOrderHandsItBack() {
        newUser("");
        postWithToken("/api/mall/address/add", "name", "孙八", "phone", "13911112222", "province", "广东省", "city", "深圳市",
                "area", "南山区", "address", "后海大道3号", "status", "1");
        // The select_address extra puts the list in picking mode.
        AddressActivity list = launch(AddressActivity.class, new Intent().putExtra("select_address", true));
        waitUntil(() -> texts(list.findViewById(R.id.rlv_list)).contains("孙八"));
        // Registered only around the tap and unregistered in finally, so a failing tap does not
        // leave this test object subscribed on the default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            clickText(list.findViewById(R.id.rlv_list), "孙八");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("广东省深圳市南山区后海大道3号",
                picked.getProvince() + picked.getCity() + picked.getArea() + picked.getAddress());
        assertTrue(list.isFinishing());
        // In picking mode a row tap hands the address back and starts no screen, unlike the edit
        // case above.
        assertEquals(null, started());
    }
}
