/*
 * Drives the my-tickets list and the ticket view, using loggedIn() and paidTicket to set up
 * tickets. rows() reads the list adapter's count and returns -1 while the list view is not found,
 * so waitUntil can poll from before the screen is shown. The date filter is driven by tapping
 * textInput, picking a day(n) date and clearing it with the field's end icon. openTicket grants
 * the storage permission, pays one trip and opens its card, which the view, download and share
 * tests build on. Saved images are checked through the insert statements recorded by Robolectric's
 * content resolver, and shares through the chooser intents collected in app.chosen.
 */
package com.gartanex.tapandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.tapandgo.model.Ticket;
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** My tickets with the date filter, the ticket view with its QR, saving and sharing its image. */
public class TicketTest extends AppTest {
    /**
     * With two paid trips both rows appear, and tapping the first card opens a ticket that starts
     * at Nyabugogo.
     */
    @Test
    public void myTicketsListsMyTicketsAndARowOpensIt() throws Exception {
        loggedIn();
        paidTicket(1);
        paidTicket(3);
        app.click("btnMyTicket");
        assertTrue(app.waitUntil(() -> rows() == 2));
        app.click("cardView");
        assertEquals("Nyabugogo", app.waitFor(TicketViewActivity.class).getTicket().getStartingPoint());
    }

    /**
     * With the single ticket from paidTicket(1), picking day(1) hides it and day(0) shows it
     * again, so a ticket stays listed only when its date falls on or after the picked day.
     */
    @Test
    public void myTicketsShowsNoTripWhenEmptyAndFiltersFromTheDate() throws Exception {
        loggedIn();
        app.click("btnMyTicket");
        app.waitForView("txtLabelNoTrip");
        app.click("imgBack");
        paidTicket(1);
        app.click("btnMyTicket");
        assertTrue(app.waitUntil(() -> rows() == 1));
        app.click("textInput");
        app.pick(day(1));
        assertTrue(app.waitUntil(() -> rows() == 0));
        app.click("textInput");
        app.pick(day(0));
        assertTrue(app.waitUntil(() -> rows() == 1));
        // The day(1) filter is set again so that the end icon has a filter to remove.
        app.click("textInput");
        app.pick(day(1));
        assertTrue(app.waitUntil(() -> rows() == 0));
        // The end icon must empty the field and bring back the unfiltered list.
        app.click("text_input_end_icon");
        assertEquals("", app.text("textInput"));
        assertTrue(app.waitUntil(() -> rows() == 1));
    }

    /**
     * Tickets dated day(0) and day(11) must list day(11) first; filtering from day(11) keeps only
     * that ticket, still in the first row.
     */
    @Test
    public void myTicketsListsTheLaterTravelDateFirstAndTheFilterKeepsIt() throws Exception {
        loggedIn();
        paidTicket(1, day(0));
        paidTicket(3, day(11));
        app.click("btnMyTicket");
        assertTrue(app.waitUntil(() -> rows() == 2));
        assertEquals(day(11), rowDate(0));
        assertEquals(day(0), rowDate(1));
        app.click("textInput");
        app.pick(day(11));
        assertTrue(app.waitUntil(() -> rows() == 1));
        assertEquals(day(11), rowDate(0));
    }

    @Test
    public void ticketViewShowsTheTicketAndFetchesAMissingQr() throws Exception {
        Ticket ticket = openTicket(2).getTicket();
        assertEquals("Nyabugogo", app.text("txtSource"));
        assertEquals("Huye", app.text("txtDestination"));
        assertEquals("Ada Uwase", app.text("txtPassengerName"));
        assertEquals("10:30", app.text("txtTravelTime"));
        // The expected values belong to trip 2, whose ticket is dated day(0).
        assertEquals(day(0), app.text("txtDate"));
        assertEquals("Horizon Coach", app.text("txtBusCompany"));
        assertEquals("2600 Rwf", app.text("txtPrice"));
        assertEquals("RAD 456 B", app.text("txtPlateNo"));
        // Clearing the stored QR text and reopening with this ticket as the extra makes the view
        // produce it again; the result must begin "TAPGO|" plus the ticket code.
        ticket.setOutput(null);
        app.click("imgBack");
        app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TicketViewActivity.class).putExtra("ticket", ticket));
        TicketViewActivity screen = app.waitFor(TicketViewActivity.class);
        // The image is polled because it can be set after the activity appears.
        assertTrue(app.waitUntil(() -> ((ImageView) app.view("imgTicketQR")).getDrawable() != null));
        assertTrue(screen.getTicket().getOutput().startsWith("TAPGO|" + ticket.getCode()));
    }

    @Test
    public void downloadSavesTheTicketAsAnImage() throws Exception {
        openTicket(1);
        app.click("imgDownload");
        // Comparing against the string resource keeps the check valid in any language; savedImages
        // also requires exactly one insert.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fragment_download_ticket_download_msg), app.toast());
        assertEquals("image/jpeg", savedImages().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void shareSavesTheImageAndSendsIt() throws Exception {
        openTicket(1);
        app.click("imgShare");
        // Sharing must start exactly one chooser, whose EXTRA_INTENT is an ACTION_SEND of a JPEG.
        assertEquals(1, app.chosen.size());
        Intent send = app.chosen.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The prefix check lets the sent Uri extend the Uri of the inserted image, which
        // savedImages requires to be the only insert.
        assertTrue(image.toString().startsWith(savedImages().get(0).getUri().toString()));
    }

    @Test
    public void shareAsksForStorageAndSendsOnceAllowed() throws Exception {
        openTicket(1);
        // The permission is denied first, so tapping share must ask for it, and the share goes on
        // only after the grant.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click("imgShare");
        app.answerPermission(true);
        assertEquals(Intent.ACTION_CHOOSER, app.chosen.get(app.chosen.size() - 1).getAction());
    }

    /** Logs in, pays this trip and opens its ticket from my tickets, with the storage permission granted. */
    private TicketViewActivity openTicket(int trip) throws Exception {
        // Granting the permission up front lets download and share proceed without a permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loggedIn();
        paidTicket(trip);
        app.click("btnMyTicket");
        // Only one ticket is paid, so the card tapped next is this one.
        assertTrue(app.waitUntil(() -> rows() == 1));
        app.click("cardView");
        return app.waitFor(TicketViewActivity.class);
    }

    private List<ShadowContentResolver.InsertStatement> savedImages() {
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // Requiring exactly one insert also catches an image written twice.
        assertEquals(1, inserts.size());
        return inserts;
    }

    private String rowDate(int row) {
        RecyclerView list = (RecyclerView) app.view("ticketRecyclerView");
        // getChildAt counts only attached row views, so the index is the on-screen position, and
        // it works only for rows that are laid out.
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtDate)).getText().toString();
    }

    private int rows() {
        RecyclerView list = (RecyclerView) app.find("ticketRecyclerView");
        // find may return null before the list exists; -1 keeps that apart from an empty list's 0.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
