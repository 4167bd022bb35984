/*
 * Tests the profile setup screen that follows sign-up, against the local backend. Each test
 * registers a fresh email through LocalBackend.signIn with registration left incomplete, opens
 * ProfilePostLoginActivity, and waits until its tower list shows three rows. The helpers click a
 * tower row, pick a floor and then a flat from the list popups that follow, and fill the
 * car-number rows shown for the flat's parking spots. The tests check the toast for each missing
 * choice, that continue submits every chosen flat and opens HomeRevisedActivity, and that a submit
 * refused for a bad token leaves a single entry after the retry; entries are read back through
 * BackendServer.parkingOf.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.belrotia.cresthome.Activities.HomeRevisedActivity;
import com.belrotia.cresthome.Activities.ProfilePostLoginActivity;
import com.belrotia.cresthome.Utils.LoginPrefManager;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ProfilePostLoginActivityTest {

    /**
     * A random address per test means registration always creates a new user, so the parking
     * entries read back by this email hold only what this test submitted.
     */
    private final String email = UUID.randomUUID() + "@example.com";
    private ProfilePostLoginActivity activity;
    private RecyclerView towers, cars;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        LocalBackend.signIn(RuntimeEnvironment.getApplication(), email, false);
        activity = Robolectric.buildActivity(ProfilePostLoginActivity.class).setup().get();
        towers = activity.findViewById(R.id.recyc_buildings);
        cars = activity.findViewById(R.id.recyc_cars);
        // The wait ends only once three tower rows are laid out; the later clicks on rows 0 and 1
        // rely on this.
        LocalBackend.waitFor(() -> towers.getChildCount() == 3);
    }

    /** Picks the popup's item once the popup shows the given number of items. */
    private void pickFromPopup(int itemCount, int position) throws Exception {
        // Polls the most recently shown ListPopupWindow until it is showing with exactly itemCount
        // items, so a popup from an earlier step, or one whose items have not arrived yet, is not
        // clicked.
        LocalBackend.waitFor(() -> {
            ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
            return popup != null && popup.isShowing() && popup.getListView().getAdapter().getCount() == itemCount;
        });
        // performItemClick takes a zero-based position in the popup's list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(position);
    }

    /** Chooses tower, floor and flat, and types a car number into each of the flat's rows. */
    private void chooseFlat(int tower, int floorCount, int floor, int flatCount, int flat, int spots, String... carNumbers) throws Exception {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the click
        // waits until the row has a view holder.
        LocalBackend.waitFor(() -> towers.findViewHolderForAdapterPosition(tower) != null);
        towers.findViewHolderForAdapterPosition(tower).itemView.performClick();
        pickFromPopup(floorCount, floor);
        pickFromPopup(flatCount, flat);
        // The screen shows one car row per parking spot; carNumbers must hold at least spots
        // entries, or the loop below throws ArrayIndexOutOfBoundsException.
        LocalBackend.waitFor(() -> cars.getChildCount() == spots);
        for (int i = 0; i < spots; i++)
            ((EditText) cars.getChildAt(i).findViewById(R.id.et_carnumber)).setText(carNumbers[i]);
    }

    @Test
    public void continueNamesTheFirstMissingChoice() throws Exception {
        // With nothing chosen, continue reports the tower first; after a tower and a floor are
        // picked, it reports the flat. Neither click opens a screen.
        activity.findViewById(R.id.continueButton).performClick();
        assertEquals("Please select a tower.", ShadowToast.getTextOfLatestToast());

        towers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picks floor 0 of tower 0's two floors, but no flat.
        pickFromPopup(2, 0);
        activity.findViewById(R.id.continueButton).performClick();
        assertEquals("Please select a Flat.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void everyEntryIsSubmittedAndHomeOpens() throws Exception {
        // Arguments: tower 0, which has 2 floors; floor 0, which has 2 flats; flat 0; 2 parking
        // spots; then one car number per spot.
        chooseFlat(0, 2, 0, 2, 0, 2, "MH01AB1234", "MH01CD5678");
        assertEquals(Color.BLACK, ((TextView) towers.getChildAt(0).findViewById(R.id.tv_tower_name)).getCurrentTextColor());
        assertEquals("A-101", ((TextView) activity.findViewById(R.id.tv_flat)).getText().toString());

        // Add-more resets the flat label for a second choice, and the saved array checked below
        // still holds the first flat.
        activity.findViewById(R.id.addMoreButton).performClick();
        assertEquals("Select a flat", ((TextView) activity.findViewById(R.id.tv_flat)).getText().toString());

        chooseFlat(1, 1, 0, 1, 0, 1, "KA05XY0001");
        activity.findViewById(R.id.continueButton).performClick();
        LocalBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(HomeRevisedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new LoginPrefManager(activity).isRegistrationComplete());
        // parkingOf reads the server's in-memory list for this email; it must hold both flats in
        // the order chosen, each with its tower, floor and flat ids and its car numbers.
        JsonArray saved = LocalBackend.start().parkingOf(email);
        assertEquals("[{\"tower_id\":\"t1\",\"floor_id\":\"t1f1\",\"flat_id\":\"A-101\",\"car_nos\":[\"MH01AB1234\",\"MH01CD5678\"]},"
                + "{\"tower_id\":\"t2\",\"floor_id\":\"t2f1\",\"flat_id\":\"B-101\",\"car_nos\":[\"KA05XY0001\"]}]", saved.toString());
    }

    @Test
    public void aRetryAfterAFailedSubmitSendsTheFlatOnce() throws Exception {
        // The valid token is kept so that it can be restored after the refused submit below.
        String token = new LoginPrefManager(activity).getToken();
        chooseFlat(0, 2, 0, 2, 1, 1, "MH02EF0001");
        // BackendServer answers the parking calls with HTTP 401 for an unknown token; the test
        // then waits for the Unauthorized toast.
        new LoginPrefManager(activity).setToken("expired");
        activity.findViewById(R.id.continueButton).performClick();
        LocalBackend.waitFor(() -> "Unauthorized".equals(ShadowToast.getTextOfLatestToast()));

        new LoginPrefManager(activity).setToken(token);
        // The same flat is chosen again. A final array with a single entry shows that the refused
        // attempt added nothing and that the retry sent the flat once.
        chooseFlat(0, 2, 0, 2, 1, 1, "MH02EF0001");
        activity.findViewById(R.id.continueButton).performClick();
        LocalBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("[{\"tower_id\":\"t1\",\"floor_id\":\"t1f1\",\"flat_id\":\"A-102\",\"car_nos\":[\"MH02EF0001\"]}]",
                LocalBackend.start().parkingOf(email).toString());
    }
}
