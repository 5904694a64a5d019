package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.GroupActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.GroupListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

public class GroupTest extends Mine2Base {

    private static RecyclerView tab(GroupActivity group, int index) {
        int i = 0;
        for (Fragment f : group.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupListFragment && i++ == index) return f.getView().findViewById(R.id.rv_list);
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void unpaidGroupOrderIsListedAndCancelled() {
        newUserLoggedIn();
        call("/api/mall/address/add", "token", token(), "name", "钱七", "phone", "13700003333", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "科技园路9号", "status", "1");
        String address = call("/api/mall/address/all", "token", token()).getAsJsonObject("data")
                .getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject made = call("/api/mall/order/assemble/confirm", "token", token(), "address_id", address, "ping_status", "1",
                "goods", "[{\"sid\":\"1\",\"goods_info\":[{\"goods_id\":\"2\",\"spec_id\":\"2001\",\"num\":\"1\"}]}]");
        assertEquals(made.toString(), 200, made.get("code").getAsInt());

        GroupActivity group = launch(GroupActivity.class, null);
        RecyclerView all = tab(group, 0);
        waitUntil(() -> texts(all).contains("鲜果小铺") && texts(all).contains("取消订单"));
        View cancel = all.getChildAt(0).findViewById(R.id.tv_submit_type2);
        click(cancel);
        tapInDialog(R.id.tv_cancel);
        click(cancel);
        tapInDialog(R.id.tv_confirm);
        waitUntil(() -> !texts(all).contains("取消订单"));
        assertTrue(texts(all).contains("鲜果小铺"));
    }
}
