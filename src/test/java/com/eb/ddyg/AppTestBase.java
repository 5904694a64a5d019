package com.eb.ddyg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.app.service.BaseServiec;
import com.eb.ddyg.mvp.main.ui.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the shop-server replacement on 127.0.0.1: the app's
 * GlobalConfiguration reads the base URL from the system property "ddyg.api".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("ddyg.api", server.url());
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent);
        launched.add(controller);
        T started = controller.setup().get();
        idle();
        return started;
    }

    /** Screens of one test don't outlive it: the EventBus would still deliver to them. */
    @After
    public void destroyLaunched() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.get(i).pause().stop().destroy();
        }
        launched.clear();
    }

    protected static String token() {
        return DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "token");
    }

    /** The app's own Retrofit service, for what a test sets up or checks through the app's requests. */
    protected static BaseServiec api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(BaseServiec.class);
    }

    /** A form POST (key, value, ...) straight to the server, for a test's own set-up and checks; the envelope back. */
    protected static JsonObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the picker that the screen opened last, as the system picker does, with the Uri of one new PNG file. */
    protected static void pickPicture(Activity screen) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        try {
            File png = File.createTempFile("pick", ".png");
            Files.write(png.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4z8DwHwAFAAH/iZk9HQAAAABJRU5ErkJggg=="));
            Intent answer = new Intent();
            if (asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                answer.setClipData(ClipData.newRawUri(null, Uri.fromFile(png)));
            } else {
                answer.setData(Uri.fromFile(png));
            }
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * Pays the order of the open pay sheet by bank card: the card chooser that the screen opens
     * answers with card 2, then the pay password goes into the password dialog.
     */
    protected static void payByCard(Activity screen, Dialog sheet, String password) {
        click(sheet.findViewById(R.id.rb_unionpay));
        click(sheet.findViewById(R.id.tv_pay));
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("cardId", 2));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd)).setText(password);
    }

    /** Logs in through the login screen, by password, as a user does. */
    protected static void loginAs(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_pwd_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(password);
        String before = DataHelper.getStringSF(login, "token");
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> DataHelper.getIntergerSF(login, "login") == 1
                && !String.valueOf(before).equals(DataHelper.getStringSF(login, "token")));
    }

    private static long lastClick;

    /** A tap; taps come at least 500 ms apart, since the app drops quicker ones as double clicks. */
    protected static void click(View view) {
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        view.performClick();
        lastClick = System.currentTimeMillis();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests on RxJava's io threads finish and their results reach the main thread. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The texts of the visible TextViews under a view, one line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
