/*
 * Covers resetting the login password from the login screen, and setting and then resetting the
 * pay password. Each validation toast is checked in order up to success. newUser registers a phone
 * by API with the code the test server recorded; RegisterTest also uses it. fill requests a code
 * on screen and types it with the passwords. submit taps submit and waits for one exact toast.
 * Each test uses its own phone so registrations do not collide.
 */
package com.eb.ddyg.main;

import static com.eb.ddyg.main.LoginTest.toast;
import static com.eb.ddyg.main.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.ForgetPwdActivity;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PasswordTest extends AppTestBase {

    /** A new user, registered on the server; returns its token. */
    static String newUser(String phone, String pwd) throws Exception {
        // The code must be requested first, because register reads it back from
        // server.lastCode(phone).
        post("/api/getMobileCode", "phone", phone, "type", "1");
        return post("/api/auth/register", "phone", phone, "code", server.lastCode(phone),
                "password", pwd, "password_confirmation", pwd, "invite_code", "")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Asks for a code on the screen and fills in the form. */
    private static void fill(Activity a, String phone, String pwd, String again) {
        type(a, R.id.et_phone, phone);
        click(a.findViewById(R.id.tv_code));
        // The code exists only after the server answers the on-screen request.
        waitUntil(() -> server.lastCode(phone) != null);
        type(a, R.id.et_code, server.lastCode(phone));
        type(a, R.id.et_pwd, pwd);
        type(a, R.id.et_again_pwd, again);
    }

    private static void submit(Activity a, String expected) {
        click(a.findViewById(R.id.tv_submit));
        // Only this exact message ends the wait, so a different toast keeps it waiting.
        waitUntil(() -> expected.equals(toast()));
    }

    @Test
    public void forgetLoginPasswordFromTheLoginScreen() throws Exception {
        String phone = "13912340003";
        newUser(phone, "abc12345");
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_pwd_login));
        click(login.findViewById(R.id.tv_forget_pwd));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class, intent);
        assertEquals("忘记密码", texts(forget.findViewById(R.id.tv_title)).trim());

        // A seven-digit phone fails the phone check before the other fields matter.
        type(forget, R.id.et_phone, "1391234");
        submit(forget, "手机号码有误");
        fill(forget, phone, "12345678", "12345678");
        // "12345678" has digits only, so it is refused; the 16-character mix of letters and digits
        // below passes this rule.
        submit(forget, "请输入8-16位数字和字母组合密码");
        type(forget, R.id.et_pwd, "xyz98765xyz98765");
        submit(forget, "两次输入密码有误");
        type(forget, R.id.et_again_pwd, "xyz98765xyz98765");
        String code = server.lastCode(phone);
        // Picks a code that differs from the real one in every case.
        type(forget, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        submit(forget, "验证码错误");
        type(forget, R.id.et_code, code);
        submit(forget, "密码已重置");
        assertTrue(forget.isFinishing());
        // Logging in with the new password confirms the server stored the reset.
        loginAs(phone, "xyz98765xyz98765");
    }

    @Test
    public void setAndForgetPayPassword() throws Exception {
        String phone = "13912340004";
        newUser(phone, "abc12345");
        loginAs(phone, "abc12345");
        // The type extra puts the screen in set-pay-password mode.
        SettingPwdActivity set = launch(SettingPwdActivity.class,
                new Intent().putExtra("type", "设置支付密码"));
        click(set.findViewById(R.id.tv_submit));
        // Empty fields are refused before any length check.
        assertEquals("密码不能为空", toast());
        type(set, R.id.et_pwd, "12");
        type(set, R.id.et_again_pwd, "12");
        // Two digits fail the six-digit rule.
        submit(set, "请输入6位数字支付密码");
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_again_pwd, "123457");
        submit(set, "密码输入不一致");
        type(set, R.id.et_again_pwd, "123456");
        submit(set, "设置成功");
        assertTrue(set.isFinishing());

        ForgetPwdActivity forget = launch(ForgetPwdActivity.class,
                new Intent().putExtra("type", "忘记支付密码"));
        // Five digits fail the six-digit rule on the reset screen as well.
        fill(forget, phone, "12345", "12345");
        submit(forget, "请输入6位数字支付密码");
        type(forget, R.id.et_pwd, "6543210");
        type(forget, R.id.et_again_pwd, "654321");
        submit(forget, "密码已重置");
        // The token comes from the preferences the earlier login wrote; the API change succeeding
        // with original "654321" is how the test confirms what the reset stored.
        String token = com.jess.arms.utils.DataHelper.getStringSF(set, "token");
        assertTrue(post("/api/user/changePayPassword", "token", token, "original_password", "654321",
                "new_password", "111111", "confirm_password", "111111").toString().contains("\"code\":200"));
    }
}
