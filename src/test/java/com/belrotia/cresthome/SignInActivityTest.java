/*
 * Tests the sign-in screen against the local backend. Setup registers a fresh email through
 * LocalBackend.signIn and then empties the stored token, so the screen starts signed out while the
 * server knows the user with password secret1. Each test types into the email and password fields
 * and clicks sign in, then checks the toast, the next started activity and the stored session.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belrotia.cresthome.Activities.HomeRevisedActivity;
import com.belrotia.cresthome.Activities.SignInActivity;
import com.belrotia.cresthome.Activities.SignUpActivity;
import com.belrotia.cresthome.Utils.LoginPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity activity;
    private String email;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        email = UUID.randomUUID() + "@example.com";
        LocalBackend.signIn(activity, email, false);
        // The failure test later expects this empty token to be left unchanged.
        new LoginPrefManager(activity).setToken("");
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
    }

    @Test
    public void emptyOrMalformedFieldsShowAMessage() {
        // The three cases are an empty email, a malformed email and an empty password; each gives
        // its own toast, and none of them starts a screen.
        signIn("", "secret1");
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        signIn("nobody", "secret1");
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        signIn(email, "");
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void successStoresTheSessionAndOpensHome() throws Exception {
        signIn(email, "secret1");
        // waitFor idles the main looper in 20 ms steps, for up to 10 s, until sign-in has started
        // a screen.
        LocalBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(HomeRevisedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LoginPrefManager prefs = new LoginPrefManager(activity);
        assertTrue(prefs.isLoggedIn());
        // Registration is marked complete after sign-in, even though setup stored it as
        // incomplete.
        assertTrue(prefs.isRegistrationComplete());
        assertFalse(prefs.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        signIn(email, "wrong-password");
        // BackendServer answers a wrong password under HTTP 200, with httpCode 401 and this
        // message in the body; the screen shows that message as it stands.
        LocalBackend.waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("", new LoginPrefManager(activity).getToken());
    }

    @Test
    public void signUpButtonOpensSignUp() {
        activity.findViewById(R.id.signUpButton).performClick();
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
