/*
 * Runs each list screen against LocalBackend with a signed-in resident and checks the texts of the
 * rows that arrive, plus the chat image and the toast for a refused token. Each helper builds the
 * screen, then waits for the callback to set an adapter and lay out every item before it reads the
 * rows.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.belrotia.cresthome.Activities.AnnouncmentsListActivity;
import com.belrotia.cresthome.Activities.ChatRoomActivity;
import com.belrotia.cresthome.Activities.DateEventListActivity;
import com.belrotia.cresthome.Activities.HelpDeskActivity;
import com.belrotia.cresthome.Utils.LoginPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        // Sign-in runs before any screen is built, since each screen reads the stored token in
        // onCreate.
        LocalBackend.start();
        LocalBackend.signIn(RuntimeEnvironment.getApplication(), "resident@example.com", true);
    }

    /** The screen's list, once its rows have come. */
    private RecyclerView listOf(Class<? extends Activity> screen, Intent intent) throws Exception {
        // setup drives create, start and resume, so the call is already enqueued when this
        // returns.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The reply arrives on a callback, so the test polls until an adapter is set and every
        // item has a laid-out child.
        LocalBackend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** The texts of the rows that the screen shows once its list has come. */
    private List<String> rowsOf(Class<? extends Activity> screen, Intent intent) throws Exception {
        return LocalBackend.texts(listOf(screen, intent));
    }

    @Test
    public void announcementsAreListed() throws Exception {
        assertEquals(Arrays.asList("Water supply will be off on Saturday from 10 am to 1 pm.", "The swimming pool reopens on Monday."),
                rowsOf(AnnouncmentsListActivity.class, null));
    }

    @Test
    public void eventsOfTheGivenDateAreListed() throws Exception {
        // The date is set directly because the screen sends whatever date the extra holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateEventListActivity.class).putExtra("date", "2026-12-24");
        // Each row is name and description joined by a newline, as DateEventListActivity builds
        // it.
        assertEquals(Arrays.asList("Christmas Eve dinner\nClubhouse, 8 pm", "Carol singing\nGarden, 6 pm"),
                rowsOf(DateEventListActivity.class, intent));
    }

    @Test
    public void helpDeskIssuesOfTheUserAreListed() throws Exception {
        assertEquals(Arrays.asList("Plumbing\nKitchen tap is leaking", "Electrical\nCorridor light on floor 2 is out"),
                rowsOf(HelpDeskActivity.class, null));
    }

    @Test
    public void chatsOfTheUserAreListed() throws Exception {
        RecyclerView list = listOf(ChatRoomActivity.class, null);
        // Only the first two rows are text; the third is the image message.
        assertEquals(Arrays.asList("When is the water tank cleaned?", "On Saturday morning."), LocalBackend.texts(list));
        // The image row holds only an image_name: its image is fetched from the stand-in's uploads.
        ImageView image = list.getChildAt(2).findViewById(R.id.iv_chat_image);
        LocalBackend.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void aRefusedListShowsTheServerMessage() throws Exception {
        // The test expects LocalBackend to answer this token with a body status other than 200.
        // The screen then toasts the server's message and sets no adapter.
        new LoginPrefManager(RuntimeEnvironment.getApplication()).setToken("expired");
        Activity activity = Robolectric.buildActivity(AnnouncmentsListActivity.class).setup().get();
        LocalBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid token, please sign in again", ShadowToast.getTextOfLatestToast());
        // show never ran, so no adapter was set.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
