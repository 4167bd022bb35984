/*
 * Tests where the splash screen routes once its delay has passed, based on the sign-in state
 * stored by LoginPrefManager. A signed-out user goes to SignInActivity, a signed-in user with
 * registration incomplete goes to ProfilePostLoginActivity, and a signed-in user with registration
 * complete goes to HomeRevisedActivity.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrotia.cresthome.Activities.HomeRevisedActivity;
import com.belrotia.cresthome.Activities.ProfilePostLoginActivity;
import com.belrotia.cresthome.Activities.SignInActivity;
import com.belrotia.cresthome.Activities.SplashActivity;
import com.belrotia.cresthome.Utils.LoginPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private LoginPrefManager prefs;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        prefs = new LoginPrefManager(RuntimeEnvironment.getApplication());
    }

    private String routeAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling 2900 ms and then 200 ms more brackets the switch between 2.9 s and 3.1 s after
        // setup: nothing may have started at the first point, and a screen must have started by
        // the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull("routed before the splash delay", shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutUserGoesToSignIn() {
        assertEquals(SignInActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void userWithUnfinishedRegistrationGoesToProfileSetup() {
        // Both flags are stored before routeAfterSplash builds a new splash activity, which reads
        // them.
        prefs.setLoginPrefData();
        prefs.setRegistrationInComplete();
        assertEquals(ProfilePostLoginActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void registeredUserGoesHome() {
        prefs.setLoginPrefData();
        prefs.setRegistrationComplete();
        assertEquals(HomeRevisedActivity.class.getName(), routeAfterSplash());
    }
}
