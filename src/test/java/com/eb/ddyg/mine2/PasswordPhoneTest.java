/*
 * Tests the password-change screen in both its modes, and the change of the bound phone number.
 * The type extra chooses between login-password and pay-password rules. Each case is checked first
 * through the screen's toasts and then through direct server calls that show the change really
 * took place. The phone change needs a code for the old number and then a code for the new one.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.EditBindingPhoneActivity;
import com.eb.ddyg.mvp.mine.ui.activity.EditPwdActivity;
import com.eb.ddyg.mvp.mine.ui.activity.SystemActivity;

import org.junit.Test;

import shopserver.ShopServer;

public class PasswordPhoneTest extends Mine2Base {

    /**
     * Fills in old password, new password and repeat, then submits. In this screen the field with
     * id et_phone holds the old password.
     */
    private static void fill(EditPwdActivity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(old);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_again_pwd)).setText(again);
        click(a.findViewById(R.id.tv_submit));
    }

    /**
     * Calls the login API directly and returns only the server code, without touching the app's
     * own login state.
     */
    private static int login(String phone, String pwd) {
        return post("/api/auth/login", "phone", phone, "password", pwd).get("code").getAsInt();
    }

    @Test
    public void loginPasswordFollowsTheRulesAndChangesOnTheServer() {
        String phone = newUserLoggedIn();
        EditPwdActivity edit = launch(EditPwdActivity.class, new Intent().putExtra("type", "修改登录密码"));
        click(edit.findViewById(R.id.tv_submit));
        // Submitting with every field empty reports the missing old password first.
        assertEquals("请输入原密码", toast());
        // A password of letters only is rejected, because the rule asks for 8–16 characters mixing
        // digits and letters.
        fill(edit, PWD, "abcdefgh", "abcdefgh");
        assertEquals("请输入8-16位数字和字母组合密码", toast());
        fill(edit, PWD, "newpass123", "newpass124");
        assertEquals("两次输入密码有误", toast());
        // A wrong old password passes the local checks and is refused by the server, so its toast
        // arrives asynchronously.
        fill(edit, "wrong1234", "newpass123", "newpass123");
        waitToast("原密码错误");
        fill(edit, PWD, "newpass123", "newpass123");
        waitToast("已重置");
        assertTrue(edit.isFinishing());
        // The new password now logs in and the old one no longer does.
        assertEquals(ShopServer.OK, login(phone, "newpass123"));
        assertEquals(ShopServer.FAIL, login(phone, PWD));
    }

    @Test
    public void payPasswordIsSixDigits() {
        newUserLoggedIn();
        // The pay mode asks for the old pay password, so one is set through the API beforehand.
        post("/api/user/setPayPassword", "token", token(), "pay_password", "123456", "confirm_password", "123456");
        EditPwdActivity edit = launch(EditPwdActivity.class, new Intent().putExtra("type", "修改支付密码"));
        // Five digits fail the six-digit rule.
        fill(edit, "123456", "12345", "12345");
        assertEquals("请输入6位数字支付密码", toast());
        fill(edit, "123456", "654321", "654321");
        waitToast("已重置");
        assertTrue(edit.isFinishing());
        // Changing the password again with 654321 as the original proves the server stored it.
        assertEquals(ShopServer.OK, post("/api/user/changePayPassword", "token", token(), "original_password", "654321",
                "new_password", "111111", "confirm_password", "111111").get("code").getAsInt());
    }

    @Test
    public void boundPhoneChangesAfterBothCodes() {
        String old = newUserLoggedIn();
        // Swaps the 137 prefix for 139 and keeps the eight digits, so 13712345678 becomes
        // 13912345678.
        String fresh = "139" + old.substring(3);
        // The settings screen is opened first so that its bound-phone row can be checked after the
        // change.
        SystemActivity settings = launch(SystemActivity.class, null);
        EditBindingPhoneActivity edit = launch(EditBindingPhoneActivity.class, null);
        EditText phone = edit.findViewById(R.id.et_phone);
        EditText code = edit.findViewById(R.id.et_code);
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入原手机号码", toast());
        phone.setText(old);
        click(edit.findViewById(R.id.tv_code));
        waitUntil(() -> server.lastCode(old) != null);
        // Chooses a code that surely differs from the one the server issued.
        code.setText("000000".equals(server.lastCode(old)) ? "000001" : "000000");
        click(edit.findViewById(R.id.tv_submit));
        waitToast("验证码错误");
        code.setText(server.lastCode(old));
        click(edit.findViewById(R.id.tv_submit));
        // Once the old number is verified, the same field is emptied and its hint asks for the new
        // number.
        waitUntil(() -> "请输入新手机号码".equals(phone.getHint().toString()));
        assertEquals("", phone.getText().toString());

        phone.setText(fresh);
        click(edit.findViewById(R.id.tv_code));
        waitUntil(() -> server.lastCode(fresh) != null);
        code.setText(server.lastCode(fresh));
        click(edit.findViewById(R.id.tv_submit));
        waitToast("新手机设置成功");
        assertTrue(edit.isFinishing());
        // The settings screen already open now shows the new number.
        assertTrue(texts(settings.findViewById(R.id.ov_binding_phone)).contains(fresh));
        assertEquals(ShopServer.OK, login(fresh, PWD));
        assertEquals(ShopServer.FAIL, login(old, PWD));
    }
}
