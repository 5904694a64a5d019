/*
 * Tests the points screen for a user holding 100 points from an invite. It covers the 获取记录 tab and
 * its full record screen with a month filter. It also covers withdrawal, which checks the payout
 * method, the SMS code and the pay password set during setup before taking the points. tab finds a
 * record fragment by its title argument, and find locates the picker inside the date dialog.
 */
package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.IngeralActivity;
import com.eb.ddyg.mvp.mine.ui.activity.IntegralRecordingActivity;
import com.eb.ddyg.mvp.mine.ui.activity.ScoresActivity;
import com.eb.ddyg.mvp.mine.ui.fragment.SorceListFragment;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PointsTest extends MineTestBase {

    /** A new user who got 100 points for inviting another one, with pay password 123456. */
    private static String userWithPoints() {
        String phone = newUser("");
        // The regex takes the invite_code value from the user JSON and accepts word characters
        // only, so a code containing other characters would not match and the assert below fails.
        Matcher code = Pattern.compile("\"invite_code\":\"(\\w+)\"").matcher(postWithToken("/api/user/getUserMsg"));
        assertTrue(code.find());
        register(code.group(1));
        // Withdrawal checks the pay password, so it is set here to 123456.
        postWithToken("/api/user/setPayPassword", "pay_password", "123456", "confirm_password", "123456");
        return phone;
    }

    private static View tab(ScoresActivity scores, String title) {
        for (Fragment f : scores.getSupportFragmentManager().getFragments()) {
            // Matches the SorceListFragment whose title argument equals the tab title, and fails
            // with that title if none matches.
            if (f instanceof SorceListFragment && title.equals(f.getArguments().getString("title"))) {
                return f.getView();
            }
        }
        throw new AssertionError(title);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsAndTheirRecordsByMonth() {
        userWithPoints();
        ScoresActivity scores = launch(ScoresActivity.class, null);
        View got = tab(scores, "获取记录");
        // The total and the first record both load asynchronously, so one wait covers both.
        waitUntil(() -> "100".equals(text(scores, R.id.tv_num)) && texts(got).contains("邀请好友奖励"));
        assertTrue(texts(got).contains("+100"));
        click(scores.findViewById(R.id.iv_right));
        // The iv_right button opens a screen with typeId 7; the test only checks that value.
        assertEquals("7", started().getStringExtra("typeId"));

        click(got.findViewById(R.id.tv_look_more));
        Intent more = started();
        // The look-more link passes the tab's title on, so the record screen knows which list to
        // show.
        assertEquals("获取记录", more.getStringExtra("titleType"));
        IntegralRecordingActivity records = launch(IntegralRecordingActivity.class, more);
        View rows = records.findViewById(R.id.rlv_list);
        waitUntil(() -> texts(rows).contains("邀请好友奖励"));

        // a month with no records
        click(records.findViewById(R.id.tv_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker in a depth-first walk of the dialog is taken as the year.
        NumberPicker year = find(picker.getWindow().getDecorView());
        year.setValue(2020);
        clickText(picker.getWindow().getDecorView(), "确认");
        // Confirming writes the chosen year into tv_date as a year-dash prefix and reloads the
        // list, which for a fresh user has no records that year.
        assertTrue(text(records, R.id.tv_date).startsWith("2020-"));
        waitUntil(() -> texts(rows).contains("暂无") && !texts(rows).contains("邀请好友奖励"));
    }

    /**
     * Depth-first search for the first NumberPicker under view, answering null when there is none.
     */
    private static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker hit = find(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void withdrawalNeedsTheSmsCodeAndTakesThePoints() {
        String phone = userWithPoints();
        // the Mine tab keeps the phone that the code is sent to
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "phone", phone);
        ScoresActivity scores = launch(ScoresActivity.class, null);
        waitUntil(() -> "100".equals(text(scores, R.id.tv_num)));
        click(scores.findViewById(R.id.tv_withdraw));
        IngeralActivity cash = launch(IngeralActivity.class, started());
        assertEquals("提现", text(cash, R.id.tv_title));

        ((EditText) cash.findViewById(R.id.et_point)).setText("30");
        ((EditText) cash.findViewById(R.id.et_account)).setText("zhao@example.com");
        ((EditText) cash.findViewById(R.id.et_pwd)).setText("123456");
        ((EditText) cash.findViewById(R.id.et_code)).setText("000000");
        click(cash.findViewById(R.id.tv_submit));
        // All text fields are filled but no payout method is chosen, so the form reports that
        // first.
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        ((RadioButton) cash.findViewById(R.id.rb_alipay)).setChecked(true);
        click(cash.findViewById(R.id.tv_submit));
        // The code 000000 was never sent, so the server refuses it.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(cash.findViewById(R.id.tv_code));
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cash.findViewById(R.id.et_code)).setText(server.lastCode(phone));
        click(cash.findViewById(R.id.tv_submit));
        waitUntil(cash::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        View used = tab(scores, "使用记录");
        // 100 points minus the 30 withdrawn leaves 70. The scores screen, still open, must reload
        // on its own, and the 使用记录 tab must show the entry.
        waitUntil(() -> "70".equals(text(scores, R.id.tv_num)) && texts(used).contains("提现"));
        assertTrue(texts(used).contains("-30"));
    }
}
