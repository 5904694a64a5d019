package com.eb.ddyg.mine2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.eb.ddyg.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Set-up helpers of the mine2 tests: a fresh user of each test, direct calls for what other screens do. */
abstract class Mine2Base extends AppTestBase {
    static final String PWD = "abc12345";
    private static int next;

    /** Registers a fresh user (SMS code from the server) and logs in as that user through the login screen. */
    static String newUserLoggedIn() {
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + next++) % 100000000);
        post("/api/getMobileCode", "phone", phone, "type", "1");
        post("/api/auth/register", "phone", phone, "password", PWD, "password_confirmation", PWD,
                "code", server.lastCode(phone));
        // loginAs waits for the login flag, so a login before this one must not have left it set
        com.jess.arms.utils.DataHelper.setIntergerSF(RuntimeEnvironment.getApplication(), "login", 0);
        loginAs(phone, PWD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return phone;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen started from anywhere in the app, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedClass() {
        Intent i = nextStarted();
        return i == null || i.getComponent() == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Taps a button of the latest dialog. */
    static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }
}
