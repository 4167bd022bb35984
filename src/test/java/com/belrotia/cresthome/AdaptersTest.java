/*
 * Robolectric tests that build rows from the app's RecyclerView adapters and check what each row
 * shows. A real SocietyActivity supplies the context and a RecyclerView parent. The row helper
 * creates and binds one holder without laying out a list. The car number test instead attaches the
 * list to the screen, so that scrolling recycles rows.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrotia.cresthome.Activities.SocietyActivity;
import com.belrotia.cresthome.Adapter.CarsNumberAdapter;
import com.belrotia.cresthome.Adapter.CategoriesAdapter;
import com.belrotia.cresthome.Adapter.ChatAdapter;
import com.belrotia.cresthome.Adapter.DataAdapter;
import com.belrotia.cresthome.Adapter.EditCarsAdapter;
import com.belrotia.cresthome.ModalClasses.ChatsData;
import com.belrotia.cresthome.ModalClasses.ProfileDetails.CarData;
import com.belrotia.cresthome.ModalClasses.SubCategoryValueData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Built fresh before each test through the full create, start and resume cycle.
     */
    private SocietyActivity activity;
    private RecyclerView parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SocietyActivity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** The row view that the adapter makes and binds for the position. */
    @SuppressWarnings("unchecked")
    private View row(RecyclerView.Adapter adapter, int position) {
        // Asks for the view type first, so adapters with several row layouts, such as headings and
        // car rows, give the matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Gson's type token keeps the element type, which a plain ArrayList class would lose to
     * erasure.
     */
    private static <T> ArrayList<T> fromJson(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void chatRowsSitOnTheSenderSide() {
        // Three messages: two text ones built from different constructor fields and one of type
        // "image". The test expects the first on the others' side and the last two on the user's
        // side.
        ChatAdapter adapter = new ChatAdapter(new ArrayList<>(Arrays.asList(
                new ChatsData("d", "1", "a1", "", "Hello from the office", null, null, null, null, "text"),
                new ChatsData("d", "2", null, "Hello from me", null, null, null, null, null, "text"),
                new ChatsData("d", "3", null, null, null, "p.png", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", "true", null, "image"))), activity);

        View office = row(adapter, 0).findViewById(R.id.ll_chat_holder);
        RelativeLayout.LayoutParams left = (RelativeLayout.LayoutParams) office.getLayoutParams();
        assertEquals("Hello from the office", ((TextView) office.findViewById(R.id.tv_chat)).getText().toString());
        assertEquals(RelativeLayout.TRUE, left.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        // Robolectric's shadow reports which drawable resource the background was made from.
        assertEquals(R.drawable.chat_others, shadowOf(office.getBackground()).getCreatedFromResId());

        // Positions 1 and 2 must be right-aligned with the left rule cleared, and must use the
        // chat_me background.
        for (int position : new int[]{1, 2}) {
            View mine = row(adapter, position).findViewById(R.id.ll_chat_holder);
            RelativeLayout.LayoutParams right = (RelativeLayout.LayoutParams) mine.getLayoutParams();
            assertEquals(RelativeLayout.TRUE, right.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
            assertEquals(0, right.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
            assertEquals(R.drawable.chat_me, shadowOf(mine.getBackground()).getCreatedFromResId());
        }
        View image = row(adapter, 2);
        assertEquals(View.GONE, image.findViewById(R.id.tv_chat).getVisibility());
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_chat_image).getVisibility());
    }

    @Test
    public void typedCarNumbersOutlastScrollingTheirRowsAway() {
        // Thirty empty entries. The adapter shares this list, so the last assertion reads the
        // typed text straight from it.
        ArrayList<String> numbers = new ArrayList<>(Collections.nCopies(30, ""));
        parent.setAdapter(new CarsNumberAdapter(numbers));
        activity.setContentView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        // Running the main looper's pending work lets the list lay out its first rows before a
        // child is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) parent.getChildAt(0)).setText("MH01AB1234");

        // The text must survive the first row being scrolled off and rebound, which needs the
        // adapter to have written it into numbers.
        parent.scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        parent.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MH01AB1234", ((EditText) parent.getChildAt(0)).getText().toString());
        assertEquals("MH01AB1234", numbers.get(0));
    }

    @Test
    public void titleCarsAreHeadingsAndOthersEditableRows() {
        // JSON with unquoted keys and single quotes, which Gson's default lenient parsing accepts.
        EditCarsAdapter adapter = new EditCarsAdapter(fromJson(
                "[{car_id:'title',car_no:'Flat A-101'},{car_id:'c1',car_no:'MH01AB1234'}]", new TypeToken<ArrayList<CarData>>() {}));
        assertEquals("Flat A-101", ((TextView) row(adapter, 0).findViewById(R.id.tv_title)).getText().toString());
        View car = row(adapter, 1);
        // The car number must be an EditText so that it can be changed in place.
        assertTrue(car.findViewById(R.id.et_carnumber) instanceof EditText);
        assertEquals("MH01AB1234", ((TextView) car.findViewById(R.id.et_carnumber)).getText().toString());
    }

    @Test
    public void categoryRowsShowNameAndContact() {
        CategoriesAdapter adapter = new CategoriesAdapter(fromJson(
                "[{username:'Ravi',contactno:'9876543210'}]", new TypeToken<ArrayList<SubCategoryValueData>>() {}));
        View contact = row(adapter, 0);
        assertEquals("Ravi", ((TextView) contact.findViewById(R.id.nameText)).getText().toString());
        assertEquals("9876543210", ((TextView) contact.findViewById(R.id.contactText)).getText().toString());
    }

    @Test
    public void dataRowsHaveTheGivenHeight() {
        // 150 is the row height in pixels, passed in directly rather than through dpToPixels.
        DataAdapter adapter = new DataAdapter(activity, new ArrayList<>(Arrays.asList("one", "two")), 150);
        View second = row(adapter, 1);
        assertEquals(150, second.getLayoutParams().height);
        assertEquals("two", ((TextView) second.findViewById(R.id.tv_android)).getText().toString());
    }
}
