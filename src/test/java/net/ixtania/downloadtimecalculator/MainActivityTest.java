/*
 * Launches the download-time screen through AppHost's calls and checks what its cards show. The
 * tests cover the unit spinner and list on opening, recomputing after Done, after a unit change or
 * on leaving the field, zero for empty input, the finish date, the divider gap, the slide-in
 * animation and the banner's ad request. Each test launches its own activity.
 */
package net.ixtania.downloadtimecalculator;

import static net.ixtania.downloadtimecalculator.AppHost.card;
import static net.ixtania.downloadtimecalculator.AppHost.enter;
import static net.ixtania.downloadtimecalculator.AppHost.field;
import static net.ixtania.downloadtimecalculator.AppHost.idle;
import static net.ixtania.downloadtimecalculator.AppHost.launch;
import static net.ixtania.downloadtimecalculator.AppHost.spinner;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import net.ixtania.framework.widgets.decorations.DividerItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] ZERO = { "00 Hours, 00 Minutes & 00 Seconds.", "0 Years, 0 Days" };
    /**
     * 700 MB is 700 × 1024² × 8 = 5,872,025,600 bits, and 2400 bits per second takes 2,446,677 s.
     * That splits into 28 days (2,419,200 s) and 27,477 s, which is 7 h, 37 min and 57 s.
     */
    private static final String[] MODEM_2400_700_MB = { "07 Hours, 37 Minutes & 57 Seconds.", "0 Years, 28 Days" };

    /**
     * Indexes 1 and 2 of the card's four texts: the duration time and the duration date.
     */
    private static String[] times(Activity activity, int i) {
        return Arrays.copyOfRange(card(activity, i), 1, 3);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView_DownloadTime);
    }

    @Test
    public void opensWithUnitsAndACardPerConnection() {
        Activity activity = launch();
        Spinner spinner = spinner(activity);
        // Nine units, from Bytes to Yottabytes, with Megabytes preselected, and 34 cards from the
        // 2400 baud modem to OC-3072.
        assertEquals(9, spinner.getCount());
        assertEquals("Bytes", spinner.getItemAtPosition(0));
        assertEquals("Yottabytes", spinner.getItemAtPosition(8));
        assertEquals("Megabytes", spinner.getSelectedItem());
        assertEquals(34, list(activity).getAdapter().getItemCount());
        assertEquals("2400 Baud Modem", card(activity, 0)[0]);
        assertEquals("Fiber optic OC-3072 (160 Gbps)", card(activity, 33)[0]);
    }

    @Test
    public void doneRecomputesEveryCardForTheTypedSize() {
        Activity activity = launch();
        enter(activity, "700", "Megabytes");
        assertArrayEquals(MODEM_2400_700_MB, times(activity, 0));
        // One day plus 05:07:37 is 104,857 s, which matches 5,872,025,600 bits at 56,000 bits per
        // second (104,857.6 s).
        assertArrayEquals(new String[] { "05 Hours, 07 Minutes & 37 Seconds.", "0 Years, 1 Days" },
                times(activity, 5));
    }

    @Test
    public void pickingAUnitRecomputesEveryCard() {
        Activity activity = launch();
        enter(activity, "1", "Megabytes");
        // 8,388,608 bits / 2400 = 3,495.25 s, or 58 min 15 s. Switching to Gigabytes multiplies
        // that by 1024: 3,579,139 s is 41 days and 36,739 s, or 10:12:19.
        assertArrayEquals(new String[] { "00 Hours, 58 Minutes & 15 Seconds.", "0 Years, 0 Days" },
                times(activity, 0));
        spinner(activity).setSelection(3);
        idle();
        assertEquals("Gigabytes", spinner(activity).getSelectedItem());
        assertArrayEquals(new String[] { "10 Hours, 12 Minutes & 19 Seconds.", "0 Years, 41 Days" },
                times(activity, 0));
    }

    @Test
    public void leavingTheFieldRecomputesAndEnteringItRebuildsFromThoseData() {
        Activity activity = launch();
        field(activity).requestFocus();
        field(activity).setText("700");
        // Moving focus away from the field recomputes the cards, even without Done.
        spinner(activity).requestFocus();
        idle();
        assertArrayEquals(MODEM_2400_700_MB, times(activity, 0));

        RecyclerView.Adapter<?> before = list(activity).getAdapter();
        field(activity).setText("1");
        field(activity).requestFocus();
        idle();
        // Focusing the field again installs a new adapter. It is built from the stored results for
        // 700, not from the newly typed "1", so card 0 is unchanged.
        assertNotSame(before, list(activity).getAdapter());
        assertArrayEquals(MODEM_2400_700_MB, times(activity, 0));
    }

    @Test
    public void anEmptyFieldOrALoneDecimalPointCountsAsZero() {
        Activity activity = launch();
        // Entering 700 GB first makes the cards nonzero, so the zeros that follow can only come
        // from the empty entry.
        enter(activity, "700", "Gigabytes");
        enter(activity, "", "Gigabytes");
        for (int i = 0; i < 34; i++) {
            assertArrayEquals(ZERO, times(activity, i));
        }
        enter(activity, "700", "Gigabytes");
        enter(activity, ".", "Gigabytes");
        assertArrayEquals(ZERO, times(activity, 0));
    }

    @Test
    public void cardShowsItsFinishDateAndIsDividedAndSlidesInOnce() throws Exception {
        Activity activity = launch();
        long before = System.currentTimeMillis();
        enter(activity, "700", "Megabytes");
        long after = System.currentTimeMillis();
        String finish = card(activity, 5)[3];
        assertTrue(finish, finish.startsWith("Est. Download Date: "));
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse(finish.substring("Est. Download Date: ".length())).getTime();
        long duration = 104857600; // 05:07:37 and one day, in milliseconds
        // The shown date is cut to whole seconds, so the lower bound rounds before + duration down
        // to a second. The upper bound allows for the time the entry took.
        assertTrue(finish, shown >= (before + duration) / 1000 * 1000 && shown <= after + duration);

        RecyclerView rv = list(activity);
        rv.scrollToPosition(0);
        idle();
        assertTrue(rv.getItemDecorationAt(0) instanceof DividerItemDecoration);
        Rect room = new Rect();
        // A null state is passed because getItemOffsets never reads it.
        rv.getItemDecorationAt(0).getItemOffsets(room, rv.getChildAt(0), rv, null);
        assertTrue(room.bottom > 0);
        View first = rv.getChildAt(0);
        View second = rv.getChildAt(1);
        int margins = ((RecyclerView.LayoutParams) first.getLayoutParams()).bottomMargin
                + ((RecyclerView.LayoutParams) second.getLayoutParams()).topMargin;
        // Once both margins are removed, the space between two adjacent cards is exactly the
        // divider's bottom offset.
        assertEquals(room.bottom, second.getTop() - first.getBottom() - margins);

        Adapter_DownloadTime adapter = new Adapter_DownloadTime(activity,
                ((MainActivity) activity).data_downloadTimes);
        Adapter_DownloadTime.ViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, 0);
        // A fresh adapter animates a position the first time it binds it. Binding position 0
        // again, even on a new holder, gets no animation, while position 1 still does.
        assertNotNull(holder.RL_Container.getAnimation());
        Adapter_DownloadTime.ViewHolder again = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(again, 0);
        assertNull(again.RL_Container.getAnimation());
        adapter.onBindViewHolder(again, 1);
        assertNotNull(again.RL_Container.getAnimation());
    }

    @Test
    public void bannerAsksForATestAd() {
        Activity activity = launch();
        AdView adView = activity.findViewById(R.id.adView);
        assertTrue(adView.getHeight() > 0);
        // The banner has been laid out with a height, and its last request names the emulator and
        // one fixed device id as test devices.
        assertEquals(Arrays.asList(AdRequest.DEVICE_ID_EMULATOR, "83B8A7A798FD112B8C74ACAA6661E32B"),
                adView.lastRequest.testDevices);
    }
}
