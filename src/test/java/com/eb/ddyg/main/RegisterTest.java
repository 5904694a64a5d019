/*
 * Follows new users through registration. An unknown phone logging in by code goes on to set a
 * password and then bind an invite code. A third-party sign-in with an unknown openid goes on to
 * bind a phone and then an invite code. Each screen is launched by hand from the intent the
 * previous one started, as read by next. bindInvite registers an inviter by API and checks its
 * invitation total afterwards. presenter reaches the login presenter by reflection so the sign-in
 * result can be fed in directly.
 */
package com.eb.ddyg.main;

import static com.eb.ddyg.main.LoginTest.toast;
import static com.eb.ddyg.main.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.presenter.LoginPresenter;
import com.eb.ddyg.mvp.main.ui.activity.BindingInviteActivity;
import com.eb.ddyg.mvp.main.ui.activity.BindingPhoneActivity;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class RegisterTest extends AppTestBase {

    /**
     * Takes the oldest unread started activity and asserts its class, so each call must match the
     * order in which screens were started.
     */
    private static Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Binds the invite code: a missing and an unknown one are refused, then a new user's code. */
    private static void bindInvite(Intent intent, String inviter) throws Exception {
        // A fresh inviter, whose invite code is then read from the invitation API.
        String token = PasswordTest.newUser(inviter, "abc12345");
        JsonObject invitation = post("/api/person/invitation", "token", token).getAsJsonObject("data");
        BindingInviteActivity invite = launch(BindingInviteActivity.class, intent);
        click(invite.findViewById(R.id.tv_submit));
        assertEquals("请输入邀请人ID", toast());
        type(invite, R.id.et_phone, "NOSUCH");
        click(invite.findViewById(R.id.tv_submit));
        // The refusal of an unknown code comes from the server, so the test waits for it.
        waitUntil(() -> "邀请码不存在".equals(toast()));
        type(invite, R.id.et_phone, invitation.get("invite_code").getAsString());
        click(invite.findViewById(R.id.tv_submit));
        // A login flag of 1 shows that binding a valid code completed the login.
        waitUntil(() -> DataHelper.getIntergerSF(invite, "login") == 1);
        next(MainActivity.class);
        assertTrue(invite.isFinishing());
        // The inviter's total becomes "1", held as a string in the JSON.
        assertTrue(post("/api/person/invitation", "token", token).toString().contains("\"total\":\"1\""));
    }

    @Test
    public void unknownPhoneByCodeRegistersThroughPasswordAndInvite() throws Exception {
        String phone = "13912340001";
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        click(login.findViewById(R.id.tv_code));
        waitUntil(() -> server.lastCode(phone) != null);
        type(login, R.id.et_code, server.lastCode(phone));
        click(login.findViewById(R.id.tv_login));
        // peek leaves the intent queued so that next can read and check it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        SettingPwdActivity setPwd = launch(SettingPwdActivity.class, next(SettingPwdActivity.class));
        type(setPwd, R.id.et_pwd, "12345678");
        // Unequal fields are refused before the format rule; equal digit-only passwords then fail
        // the format rule.
        type(setPwd, R.id.et_again_pwd, "12345679");
        click(setPwd.findViewById(R.id.tv_submit));
        assertEquals("密码输入不一致", toast());
        type(setPwd, R.id.et_again_pwd, "12345678");
        click(setPwd.findViewById(R.id.tv_submit));
        assertEquals("请输入8-16位数字和字母组合密码", toast());
        type(setPwd, R.id.et_pwd, "abc12345");
        type(setPwd, R.id.et_again_pwd, "abc12345");
        // A valid pair leads on to the invite screen that bindInvite takes over.
        click(setPwd.findViewById(R.id.tv_submit));

        bindInvite(next(BindingInviteActivity.class), "13912340101");
        // Every screen in the chain has finished.
        assertTrue(login.isFinishing() && setPwd.isFinishing());
        loginAs(phone, "abc12345");
    }

    @Test
    public void thirdPartySignInReportsFailureAndUnknownOpenidBindsAPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = launch(LoginActivity.class, null);
        // In this test setup both sign-in buttons end with the failure toast.
        click(login.findViewById(R.id.iv_wechat));
        assertEquals("授权失败", toast());
        click(login.findViewById(R.id.iv_qq));
        assertEquals("授权失败", toast());

        // what the sign-in's onSuccess does with the openid it would get
        presenter(login).requestOtherlogin("wx-openid-1", 1);
        // An unknown openid leads to the bind-phone screen, which arrives after the server
        // answers.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        BindingPhoneActivity bind = launch(BindingPhoneActivity.class, next(BindingPhoneActivity.class));
        String phone = "13912340002";
        // A seven-digit phone fails the check before the code is used.
        type(bind, R.id.et_phone, "1391234");
        type(bind, R.id.et_code, "123456");
        click(bind.findViewById(R.id.tv_submit));
        assertEquals("手机号码有误", toast());
        type(bind, R.id.et_phone, phone);
        click(bind.findViewById(R.id.tv_code));
        waitUntil(() -> server.lastCode(phone) != null);
        type(bind, R.id.et_code, server.lastCode(phone));
        click(bind.findViewById(R.id.tv_submit));

        bindInvite(next(BindingInviteActivity.class), "13912340102");
        assertTrue(bind.isFinishing() && login.isFinishing());
        // Resets the flag to 0, so the wait below can only end when the second sign-in sets it.
        DataHelper.setIntergerSF(app, "login", 0);
        LoginActivity again = launch(LoginActivity.class, null);
        // The same openid, now bound to a phone, logs straight in and opens main.
        presenter(again).requestOtherlogin("wx-openid-1", 1);
        waitUntil(() -> DataHelper.getIntergerSF(app, "login") == 1);
        next(MainActivity.class);
    }

    /**
     * mPresenter is declared on BaseActivity, so reflection looks it up on that class; the cast
     * expects the login screen's presenter to be a LoginPresenter.
     */
    private static LoginPresenter presenter(LoginActivity login) throws Exception {
        Field f = BaseActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return (LoginPresenter) f.get(login);
    }
}
