/*
 * Boots the app under Robolectric and checks that the manifest's Application class and launcher
 * activity are the expected ones. It then launches that activity and checks that the privacy
 * dialog is showing, with the agreement text, while the activity stays open.
 */
package com.eb.ddyg;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.eb.ddyg.base.MyBaseApplication;
import com.eb.ddyg.mvp.main.ui.activity.StartUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the manifest's Application, then its launcher activity; prints what the first screen
 * shows. README: mvn -B -q test -Dtest=StartTest
 */
public class StartTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void firstStartShowsThePrivacyDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyBaseApplication);
        // Finding the launcher through the package manager, as the system does, means a change to
        // the manifest shows up in this test.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        assertTrue(first == StartUpActivity.class);

        Activity activity = launch(first, launcher);
        // The dialog shown most recently, which is the privacy dialog opened during launch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        System.out.println("== " + first.getSimpleName() + " (server " + server.url() + ")\n" + shown);
        assertTrue(dialog.isShowing());
        assertTrue(shown.contains("同意"));
        // The start screen waits on the dialog and does not move on or finish by itself.
        assertTrue(!activity.isFinishing());
    }
}
