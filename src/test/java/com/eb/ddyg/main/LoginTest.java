/*
 * Exercises the login screen. It covers password login storing a token and opening main, and the
 * refusals for an empty phone, a wrong password and an unknown account. It also covers login by
 * SMS code. type and toast are static helpers that the other tests in this package import. Results
 * are read from stored preferences ("token", "login") and from Robolectric's toast and dialog
 * shadows.
 */
package com.eb.ddyg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * The view with this id must be an EditText, or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null when no toast has been shown; the waits call expected.equals(toast()), so a
     * null only keeps them waiting.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginByPasswordStoresTheTokenAndOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13800000001", "123456");
        assertNotNull(DataHelper.getStringSF(app, "token"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndOffersCodeLoginForUnknownPhone() {
        LoginActivity login = launch(LoginActivity.class, null);
        // Switches the form to password mode, in which et_code holds the password.
        click(login.findViewById(R.id.tv_pwd_login));
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, "654321");
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> "密码错误".equals(toast()));

        type(login, R.id.et_phone, "13912340009");
        type(login, R.id.et_code, "abc12345");
        click(login.findViewById(R.id.tv_login));
        // The dialog appears only after the server answers, so the test waits for its text rather
        // than checking at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号不存在"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming turns the form back to code login: the field hint and the code button change.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", ((EditText) login.findViewById(R.id.et_code)).getHint().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_code).getVisibility());
        // The login flag is still -1, so the refused attempt recorded no login.
        assertEquals(-1, DataHelper.getIntergerSF(login, "login"));
    }

    @Test
    public void loginBySmsCode() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_code));
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, "13800000002");
        click(login.findViewById(R.id.tv_code));
        // A countdown label ending in "s" shows the code request was accepted.
        waitUntil(() -> ((TextView) login.findViewById(R.id.tv_code)).getText().toString().endsWith("s"));
        String code = server.lastCode("13800000002");
        // Picks a code that is sure to differ from the real one, even when the real one is all
        // zeros.
        type(login, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> "验证码错误".equals(toast()));
        type(login, R.id.et_code, code);
        click(login.findViewById(R.id.tv_login));
        // A login flag of 1 marks success, after which the screen finishes.
        waitUntil(() -> DataHelper.getIntergerSF(login, "login") == 1);
        assertTrue(login.isFinishing());
    }
}
