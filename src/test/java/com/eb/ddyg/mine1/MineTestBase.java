package com.eb.ddyg.mine1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eb.ddyg.AppTestBase;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the Mine-area tests: tapping a list row by its text, screens started, test data. */
abstract class MineTestBase extends AppTestBase {

    /** Taps the row of a RecyclerView (or any clickable view) that shows this exact text. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text + " in:\n" + texts(root));
        }
        View target = found;
        while (!target.isClickable() && !(target.getParent() instanceof RecyclerView)
                && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The next screen the app started, anywhere. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A new user (password abc12345), registered with this invite code, and logged in. */
    static String newUser(String inviteCode) {
        String phone = register(inviteCode);
        loginAs(phone, "abc12345");
        clearStarted();
        return phone;
    }

    /** Registers a new user (password abc12345) with this invite code; answers its phone. */
    static String register(String inviteCode) {
        String phone = "139" + (10000000 + new java.util.Random().nextInt(89999999));
        postWithToken("/api/getMobileCode", "phone", phone, "type", "0");
        postWithToken("/api/auth/register", "phone", phone, "code", server.lastCode(phone), "password", "abc12345",
                "password_confirmation", "abc12345", "invite_code", inviteCode);
        return phone;
    }

    /** Test data made through the server's own API with the logged-in user's token; answers the JSON. */
    static String postWithToken(String path, String... keyValues) {
        String token = token();
        if (token == null) {
            return post(path, keyValues).toString();
        }
        String[] withToken = java.util.Arrays.copyOf(keyValues, keyValues.length + 2);
        withToken[keyValues.length] = "token";
        withToken[keyValues.length + 1] = token;
        return post(path, withToken).toString();
    }
}
