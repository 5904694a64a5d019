/*
 * Tests the settings screen and the screens it leads to. It checks that the service call opens the
 * dialer with the number shown, and that cancelling log-out keeps the login flag while confirming
 * it clears the flag and starts the login screen. It also checks that each settings and join entry
 * starts its screen, that the help list opens an answer, and that feedback requires content before
 * it is sent.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.AboutActivity;
import com.eb.ddyg.mvp.mine.ui.activity.FeedBackActivity;
import com.eb.ddyg.mvp.mine.ui.activity.HelpActivity;
import com.eb.ddyg.mvp.mine.ui.activity.JoinActivity;
import com.eb.ddyg.mvp.mine.ui.activity.SystemActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SystemSettingsTest extends Mine2Base {

    @Test
    public void serviceCallOpensTheDialerAndLogOutClearsTheLogin() {
        newUserLoggedIn();
        // The call permission is granted beforehand so that confirming the call goes straight to
        // the dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SystemActivity system = launch(SystemActivity.class, null);
        click(system.findViewById(R.id.ov_contact));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows the same number that the dial intent carries below.
        assertEquals("400-800-1234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        tapInDialog(R.id.tv_confirm);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(system.findViewById(R.id.tv_exit));
        tapInDialog(R.id.tv_cancel);
        // Cancelling the log-out dialog leaves the login flag at 1.
        assertEquals(1, DataHelper.getIntergerSF(system, "login"));
        click(system.findViewById(R.id.tv_exit));
        tapInDialog(R.id.tv_confirm);
        // Confirming clears the flag, starts the login screen and finishes the settings screen.
        assertNotEquals(1, DataHelper.getIntergerSF(system, "login"));
        assertEquals("LoginActivity", nextStartedClass());
        assertTrue(system.isFinishing());
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        // These entries are checked without any logged-in user.
        SystemActivity system = launch(SystemActivity.class, null);
        click(system.findViewById(R.id.ov_about));
        assertEquals("AboutActivity", nextStartedClass());
        click(system.findViewById(R.id.ov_feedback));
        assertEquals("FeedBackActivity", nextStartedClass());
        click(system.findViewById(R.id.ov_binding_phone));
        assertEquals("EditBindingPhoneActivity", nextStartedClass());
        click(system.findViewById(R.id.ov_help));
        Intent help = nextStarted();
        // The help entry passes 帮助中心 as the type extra.
        assertEquals("帮助中心", help.getStringExtra("type"));

        JoinActivity join = launch(JoinActivity.class, null);
        click(join.findViewById(R.id.tv_partner));
        assertEquals("PartnerApplyActivity", nextStartedClass());
        click(join.findViewById(R.id.tv_business));
        assertEquals("BusinessActivity", nextStartedClass());

        AboutActivity about = launch(AboutActivity.class, null);
        // The about screen shows a version label somewhere in its window.
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本号："));
    }

    @Test
    public void helpListShowsTheTitlesAndOpensTheAnswer() {
        HelpActivity help = launch(HelpActivity.class, new Intent().putExtra("type", "帮助中心"));
        waitUntil(() -> texts(help.findViewById(R.id.rlv_list)).contains("如何申请售后？"));
        // Takes the content view of the second help row, which the waitUntil above guarantees has
        // been bound.
        TextView second = (TextView) ((android.view.ViewGroup) help.<android.support.v7.widget.RecyclerView>findViewById(R.id.rlv_list)
                .getChildAt(1)).findViewById(R.id.tv_content);
        click(second);
        Intent answer = nextStarted();
        // The answer is passed to the next screen as the "content" extra.
        assertEquals("在订单详情页点击申请售后，填写原因并提交。", answer.getStringExtra("content"));
    }

    @Test
    public void feedbackIsSentOnlyWithContent() {
        newUserLoggedIn();
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        click(feedback.findViewById(R.id.tv_submit));
        // An empty feedback is refused locally with a toast.
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_input_content)).setText("希望多些水果");
        click(feedback.findViewById(R.id.tv_submit));
        // Sent feedback is acknowledged with a toast, and the screen closes.
        waitToast("感谢反馈!");
        assertTrue(feedback.isFinishing());
    }
}
