/*
 * Drives the account settings screen against the test server for two users. The first is an
 * existing account, whose pay-password row offers a change and opens the edit screen. The second
 * is a fresh one, whose row offers setup and opens the set-password screen. Setting the password
 * there must flip the still-open settings row and the server's is_set_pay flag.
 */
package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.SettingPwdActivity;
import com.eb.ddyg.mvp.mine.ui.activity.AccountSettingActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BankManagementActivity;
import com.eb.ddyg.mvp.mine.ui.activity.EditPwdActivity;
import com.eb.ddyg.widget.OptingView;

import org.junit.Test;

public class AccountSettingTest extends MineTestBase {

    @Test
    public void payPasswordRowSetsOrChangesByWhatTheServerHolds() {
        loginAs("13800000001", "123456");
        // Drops screens started during login, so each started() below answers what this screen
        // opened.
        clearStarted();
        AccountSettingActivity set = launch(AccountSettingActivity.class, null);
        OptingView pay = set.findViewById(R.id.ov_play_pwd);
        // The row's label comes from the server's user data, so the test waits for 去修改 before
        // tapping.
        waitUntil(() -> "去修改".equals(pay.getRightText()));
        click(pay);
        Intent edit = started();
        assertEquals(EditPwdActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("修改支付密码", edit.getStringExtra("type"));
        click(set.findViewById(R.id.ov_login_pwd));
        assertEquals("修改登录密码", started().getStringExtra("type"));
        clickText(set.findViewById(R.id.ov_help), "银行卡管理");
        assertEquals(BankManagementActivity.class.getName(), started().getComponent().getClassName());

        // A fresh account has no pay password, so the same row must read 去设置.
        newUser("");
        AccountSettingActivity fresh = launch(AccountSettingActivity.class, null);
        OptingView unset = fresh.findViewById(R.id.ov_play_pwd);
        waitUntil(() -> "去设置".equals(unset.getRightText()));
        click(unset);
        Intent setUp = started();
        assertEquals(SettingPwdActivity.class.getName(), setUp.getComponent().getClassName());
        assertEquals("设置支付密码", setUp.getStringExtra("type"));

        // once set there, this screen offers to change it
        SettingPwdActivity pwd = launch(SettingPwdActivity.class, setUp);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("654321");
        ((EditText) pwd.findViewById(R.id.et_again_pwd)).setText("654321");
        click(pwd.findViewById(R.id.tv_submit));
        // The fresh settings screen was launched before the submit and is never relaunched, so
        // this wait passes only if it refreshes its row on its own.
        waitUntil(() -> "去修改".equals(unset.getRightText()));
        assertTrue(postWithToken("/api/user/getUserMsg").contains("\"is_set_pay\":1"));
    }
}
