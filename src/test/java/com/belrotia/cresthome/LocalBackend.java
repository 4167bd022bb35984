package com.belrotia.cresthome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrotia.cresthome.ModalClasses.SignUpResponse;
import com.belrotia.cresthome.Utils.LoginPrefManager;
import com.belrotia.cresthome.WebService.APIService;
import com.belrotia.cresthome.WebService.Webdata;
import com.belrotia.cresthome.backend.BackendServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in of stubs/, started once on a free loopback port with the data file of the
 * backend.data property and the images of stubs/uploads, and the app's base and image URL settings
 * pointed at it. Call start() before the
 * app's classes first run.
 */
public final class LocalBackend {

    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = new BackendServer(0, Paths.get(System.getProperty("backend.data", "stubs/backend.json")), Paths.get("stubs/uploads"));
            System.setProperty("cresthome.base_url", server.baseUrl());
            System.setProperty("cresthome.image_url", server.imageUrl());
        }
        return server;
    }

    /** Registers the email (or signs it in, once registered) through the app's API and stores the session. */
    public static String signIn(Context context, String email, boolean registrationComplete) throws IOException {
        APIService api = Webdata.getRetrofit(context).create(APIService.class);
        SignUpResponse response = api.register_user(email, "secret1", "secret1", "9876543210", "test", "Android", "0000", "Resident").execute().body();
        if (response.getHttpCode() != 200)
            response = api.login_user(email, "secret1", "test", "Android", "0000").execute().body();
        LoginPrefManager prefs = new LoginPrefManager(context);
        prefs.setToken(response.getData().getToken());
        prefs.setLoginPrefData();
        if (registrationComplete)
            prefs.setRegistrationComplete();
        else
            prefs.setRegistrationInComplete();
        return response.getData().getToken();
    }

    /** Runs the main looper, with the clock moving, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The texts of the shown text views under the view (an empty field's hint in brackets). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0)
                texts.add(text.getText().toString());
            else if (view instanceof EditText && text.getHint() != null)
                texts.add("[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
