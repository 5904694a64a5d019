package com.eb.ddyg.home;

import com.eb.ddyg.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Reads and prepares the server's store directly, for what a test sets up or checks afterwards. */
abstract class HomeTestBase extends AppTestBase {

    static JsonObject apiJson(String path, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        try {
            String text = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(body).build())
                    .execute().body().string();
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in by the API and answers the token. */
    static String tokenOf(String phone, String password) {
        return post("/api/auth/login", "phone", phone, "password", password)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Registers a new user by the API and logs in as them through the login screen. */
    static void loginNewUser() {
        String phone = "139" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
        post("/api/getMobileCode", "phone", phone);
        post("/api/auth/register", "phone", phone, "code", server.lastCode(phone),
                "password", "pass1234", "password_confirmation", "pass1234");
        loginAs(phone, "pass1234");
    }

    /** Counts the times a list's adapter tells of new data (a screen does so once per answer). */
    static int[] answers(android.support.v7.widget.RecyclerView list) {
        int[] n = new int[1];
        list.getAdapter().registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                n[0]++;
            }
        });
        return n;
    }
}
