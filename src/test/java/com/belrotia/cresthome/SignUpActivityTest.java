/*
 * Tests the sign-up form against the local backend. submit fills the name, email, password,
 * confirmation and contact fields and clicks continue. The tests cover the toast that each invalid
 * field gives, a successful sign-up that stores the session with registration incomplete and opens
 * ProfilePostLoginActivity, and a refusal for an email that is already registered. The last test
 * covers a server that cannot be reached, by pointing the app's base URL at a closed loopback port
 * for that test only.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belrotia.cresthome.Activities.ProfilePostLoginActivity;
import com.belrotia.cresthome.Activities.SignUpActivity;
import com.belrotia.cresthome.Utils.LoginPrefManager;
import com.belrotia.cresthome.WebService.Webdata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    private void submit(String name, String email, String password, String confirm, String contact) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(confirm);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        activity.findViewById(R.id.continueButton).performClick();
    }

    @Test
    public void eachInvalidFieldShowsItsOwnMessageAndSendsNothing() {
        // Each call breaks one rule and keeps the others valid: an empty name, a malformed email,
        // a confirmation that differs, then a 5-digit contact number where 10 digits are asked
        // for.
        submit("", "a@b.com", "pw", "pw", "9876543210");
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        submit("Ann", "not-an-email", "pw", "pw", "9876543210");
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        submit("Ann", "a@b.com", "pw", "other", "9876543210");
        assertEquals("Password fields do not match.", ShadowToast.getTextOfLatestToast());
        submit("Ann", "a@b.com", "pw", "pw", "12345");
        assertEquals("Please enter a contact number of 10 digits only", ShadowToast.getTextOfLatestToast());
        // None of the four submits opens another screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void successStoresTheSessionAndOpensProfileSetup() throws Exception {
        submit("Ann", UUID.randomUUID() + "@example.com", "secret1", "secret1", "9876543210");
        LocalBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(ProfilePostLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides opening profile setup, the form finishes itself.
        assertTrue(activity.isFinishing());
        LoginPrefManager prefs = new LoginPrefManager(activity);
        assertTrue(prefs.isLoggedIn());
        // After sign-up, registration is stored as incomplete, unlike after sign-in.
        assertFalse(prefs.isRegistrationComplete());
        assertFalse(prefs.getToken().isEmpty());
    }

    @Test
    public void serverRefusalShowsItsMessageAndStaysOnTheForm() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        // Registering the email first makes the form's own submit meet BackendServer's duplicate
        // check, which answers with httpCode 409 and this message. Emptying the token lets the
        // last assert show that the refusal stored no session.
        LocalBackend.signIn(activity, email, false);
        new LoginPrefManager(activity).setToken("");

        submit("Ann", email, "secret1", "secret1", "9876543210");
        LocalBackend.waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("", new LoginPrefManager(activity).getToken());
    }

    @Test
    public void unreachableServerShowsAMessageAndStaysOnTheForm() throws Exception {
        // BaseUrl is a static field of Webdata, so get(null) and set(null, ...) act on the class
        // rather than on an instance.
        Field baseUrl = Webdata.class.getDeclaredField("BaseUrl");
        baseUrl.setAccessible(true);
        Object backendUrl = baseUrl.get(null);
        int closedPort;
        // Binding port 0 lets the system choose a free port; the socket closes at the end of the
        // try, which leaves that port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        baseUrl.set(null, "http://127.0.0.1:" + closedPort + "/api/");
        try {
            submit("Ann", UUID.randomUUID() + "@example.com", "secret1", "secret1", "9876543210");
            LocalBackend.waitFor(() -> "Registration failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The finally block restores the backend URL even when the wait times out, so later
            // tests in the same run still reach the server.
            baseUrl.set(null, backendUrl);
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
