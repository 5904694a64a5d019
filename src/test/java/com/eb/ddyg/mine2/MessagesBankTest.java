/*
 * Covers the message centre and the bank-card chooser. The server posts two system notices to a
 * new user, and the test follows them from the message centre into the list, opens one, and
 * deletes another, checking the deletion against the server. The bank-card chooser is opened with
 * no logged-in user, and the test checks its add and back buttons.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.eb.ddyg.mvp.mine.ui.activity.MessageActivity;
import com.eb.ddyg.mvp.mine.ui.activity.SystemMessageActivity;

import org.junit.Test;

public class MessagesBankTest extends Mine2Base {

    @Test
    public void systemMessagesOpenAndDelete() {
        String phone = newUserLoggedIn();
        // Two notices are posted so that ordering and selection can be told apart.
        server.notice(phone, "活动通知", "周末水果八折");
        server.notice(phone, "订单提醒", "您有订单待付款");
        MessageActivity center = launch(MessageActivity.class, null);
        click(center.findViewById(R.id.tv_system_message));
        assertEquals("SystemMessageActivity", nextStartedClass());

        SystemMessageActivity list = launch(SystemMessageActivity.class, null);
        RecyclerView rlv = list.findViewById(R.id.rlv_list);
        waitUntil(() -> rlv.getChildCount() == 2);
        // The later notice is the first row. Each row's text is the title, a yyyy-MM-dd HH:mm:ss
        // time and the content, each followed by a line break.
        assertTrue(texts(rlv.getChildAt(0)), texts(rlv.getChildAt(0)).matches("订单提醒\n\\d{4}-\\d\\d-\\d\\d [\\d:]{8}\n您有订单待付款\n"));
        click(rlv.getChildAt(0));
        // Tapping a row passes its content to the next screen as the "content" extra.
        assertEquals("您有订单待付款", nextStarted().getStringExtra("content"));

        click(list.findViewById(R.id.iv_right));
        click(list.findViewById(R.id.tv_delete));
        // Deleting with nothing selected only shows a toast.
        waitToast("请选择要删除的消息");
        // Selects the second row, which is the earlier notice.
        click(rlv.getChildAt(1));
        click(list.findViewById(R.id.tv_delete));
        // Waits on the server, not the screen, until one message remains, and then checks that the
        // adapter agrees.
        waitUntil(() -> post("/api/person/message/all", "token", token()).getAsJsonObject("data")
                .getAsJsonArray("data").size() == 1);
        assertEquals(1, rlv.getAdapter().getItemCount());
    }

    @Test
    public void bankCardsHaveNoServerSoTheListStaysEmpty() {
        BankManagementActivity choose = launch(BankManagementActivity.class, new Intent().putExtra("isChoose", true));
        RecyclerView rlv = choose.findViewById(R.id.rlv_list);
        // The adapter reports one row even though no card was added. Tapping that row does not
        // finish the chooser.
        assertEquals(1, rlv.getAdapter().getItemCount());
        click(rlv.getChildAt(0));
        assertFalse(choose.isFinishing());
        click(choose.findViewById(R.id.iv_right));
        assertEquals("BankAddActivity", nextStartedClass());
        click(choose.findViewById(R.id.iv_left));
        // Leaving with the left button sets RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(choose).getResultCode());
    }
}
