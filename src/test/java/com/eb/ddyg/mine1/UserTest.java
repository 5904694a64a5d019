/*
 * Edits the profile screen for a fresh user. An empty nickname is refused, the avatar is picked
 * after storage permission is granted and then uploaded, and the other fields are filled and
 * saved. userMsg from the server must then hold every value. The upload is watched through the
 * screen's private userImg field, read by reflection.
 */
package com.eb.ddyg.mine1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.UserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class UserTest extends MineTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void editsTheProfileAndUploadsAnAvatar() throws Exception {
        String phone = newUser("");
        UserActivity user = launch(UserActivity.class, null);
        // The screen fills its fields from the server, and the phone showing marks that load as
        // done before the test starts typing.
        waitUntil(() -> phone.contentEquals(((TextView) user.findViewById(R.id.tv_phone)).getText()));

        type(user, R.id.et_name, "");
        click(user.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        // the avatar: storage permission, the picker, its answer carrying the file, the upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(user.findViewById(R.id.iv_avator));
        // Peeking leaves the request queued rather than taking it, and its action shows the tap
        // opened a content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(user).peekNextStartedActivityForResult().intent.getAction());
        pickPicture(user);

        type(user, R.id.et_name, "小王");
        type(user, R.id.et_real_name, "王五");
        type(user, R.id.et_id_car, "440300199001011234");
        type(user, R.id.et_province, "广东省");
        type(user, R.id.et_city, "广州市");
        type(user, R.id.et_area, "天河区");
        // the upload has answered when the screen holds the picture's server path (Glide draws nothing here)
        Field avatar = UserActivity.class.getDeclaredField("userImg");
        // setAccessible lets the private field be read; the wait must finish before the submit so
        // the saved portrait is the server path.
        avatar.setAccessible(true);
        waitUntil(() -> {
            try {
                return ((String) avatar.get(user)).contains("/uploads/");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(user.findViewById(R.id.tv_submit));
        waitUntil(user::isFinishing);

        String saved = postWithToken("/api/user/userMsg");
        // The message shows the whole response on failure; the portrait must be an http URL ending
        // in /uploads/u, then digits, then .png.
        assertTrue(saved, saved.contains("\"username\":\"小王\"") && saved.contains("\"realname\":\"王五\"")
                && saved.contains("\"idcode\":\"440300199001011234\"") && saved.contains("\"area\":\"天河区\"")
                && saved.matches(".*\"portrait\":\"http[^\"]*/uploads/u\\d+\\.png\".*"));
    }
}
