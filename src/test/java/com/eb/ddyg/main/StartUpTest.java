/*
 * Checks the start-up screen's privacy dialog and the agreement screen. Declining shows a reminder
 * whose confirm brings the privacy dialog back. Agreeing stores first=1 and opens main, and a
 * later launch goes straight to main. The dialog text's two clickable spans open the agreement
 * screen by type id and by URL, and an unknown type id gives a toast.
 */
package com.eb.ddyg.main;

import static com.eb.ddyg.main.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.main.ui.activity.StartUpActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartUpTest extends AppTestBase {

    /**
     * The latest dialog shown anywhere, so after each click it refers to whichever dialog came
     * last.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void privacyDialogDeclineAsksAgainAndAgreeOpensMainOnce() {
        Application app = RuntimeEnvironment.getApplication();
        StartUpActivity start = launch(StartUpActivity.class, null);
        Dialog privacy = dialog();
        // Cancel closes the privacy dialog and shows the reminder instead.
        click(privacy.findViewById(R.id.tv_cancel));
        assertFalse(privacy.isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("温馨提示"));
        click(dialog().findViewById(R.id.tv_confirm));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("用户协议和隐私政策"));
        // first stays at -1 until the user agrees, so declining stored nothing.
        assertEquals(-1, DataHelper.getIntergerSF(app, "first"));

        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(1, DataHelper.getIntergerSF(app, "first"));
        assertTrue(start.isFinishing());

        // With first=1 no dialog appears; the screen opens main and finishes.
        StartUpActivity again = launch(StartUpActivity.class, null);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementScreenByTypeIdAndByUrl() {
        launch(StartUpActivity.class, null);
        TextView content = dialog().findViewById(R.id.tv_content);
        // The spans come in text order: index 0 is the user agreement and index 1 the privacy
        // policy.
        ClickableSpan[] rules = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        rules[0].onClick(content);
        AgreementActivity byType = launch(AgreementActivity.class, next());
        assertEquals("用户协议", ((TextView) byType.findViewById(R.id.tv_title)).getText().toString());
        WebView web = byType.findViewById(R.id.web_view);
        // The agreement text comes from the server, so the test waits until the web view has been
        // given data.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("使用本应用即表示同意本协议"));

        rules[1].onClick(content);
        AgreementActivity byUrl = launch(AgreementActivity.class, next());
        assertEquals("隐私政策", ((TextView) byUrl.findViewById(R.id.tv_title)).getText().toString());
        // The privacy page is loaded as a URL, not as data.
        assertTrue(shadowOf((WebView) byUrl.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("http"));

        launch(AgreementActivity.class, new Intent().putExtra("type", "规则").putExtra("typeId", "99"));
        // Type id 99 is unknown to the server, which leads to this toast.
        waitUntil(() -> "协议不存在".equals(toast()));
    }
}
