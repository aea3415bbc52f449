/*
 * Drives the app through whole booking journeys: each test logs in through the screens, then moves
 * by view id names and checks texts, toasts, dialogs and the selected tab. The backend is also
 * controlled directly: paidTicket books ahead of time, and server.approve settles pending payments
 * and returns how many it settled. The helper buses fills the trip form and payment builds on it
 * to reach the payment tab. Timeouts are reached by moving the main looper's clock with minutes
 * rather than by waiting in real time.
 */
package com.gartanex.tapandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.tapandgo.ui.bus_stop.BusStopActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.profile.ProfileActivity;
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Home, bus stops, the trip form and bus list, the summary, paying and leaving a booking. */
public class BookingTest extends AppTest {

    @Test
    public void homeShowsUpcomingTripsAndItsButtonsOpenTheScreens() throws Exception {
        loggedIn();
        // The no-trip label must show before any booking exists, so the trip added next is known
        // to come from paidTicket.
        app.waitForView("txtLabelNoTrip");
        // paidTicket sends TapAndGo.token, so it can only run after loggedIn.
        paidTicket(1);
        app.click("btnMyTicket");
        app.waitForView("textInput");
        app.click("imgBack");
        // Going back from the ticket list shows home again, now with the trip just paid: trip 1
        // runs Nyabugogo to Huye with Volcano Express.
        app.waitForView("txtSource");
        assertEquals("Nyabugogo", app.text("txtSource"));
        assertEquals("Volcano Express", app.text("txtBusCompany"));
        app.click("imgTicketQR");
        // Checks that the QR opens the ticket screen for the same trip, by its destination.
        assertEquals("Huye", app.waitFor(TicketViewActivity.class).getTicket().getEndingPoint());
        app.click("imgBack");
        app.waitFor(MainActivity.class);
        app.click("btnBookTicket");
        app.waitForView("btnStartBooking");
        // The booking form and home are switched through lyHome, so the card button is reached
        // without pressing back.
        app.click("lyHome");
        app.click("btnTaPAndGoCard");
        app.waitForView("btnLoadCard");
    }

    @Test
    public void busStopPickerListsFiltersAndReturnsTheStop() {
        loggedIn();
        app.click("btnBookTicket");
        app.touch("textInputSource");
        app.waitFor(BusStopActivity.class);
        // rows gives -1 until the list is shown, so this waits for the full list of five stops;
        // the search "hu" then leaves one row.
        assertTrue(app.waitUntil(() -> rows("rvBusStop") == 5));
        app.type("menu_search", "hu");
        assertTrue(app.waitUntil(() -> rows("rvBusStop") == 1));
        app.clickText("Huye");
        app.waitFor(MainActivity.class);
        assertEquals("Huye", app.text("textInputSource"));
    }

    @Test
    public void tripFormListsTheBusesOfTheRoute() {
        loggedIn();
        // From 06:00 both buses of the route are listed: Volcano Express at 07:00 and Horizon
        // Coach at 10:30.
        buses("Nyabugogo", "Huye");
        assertEquals(2, rows("rvBusDetails"));
        assertEquals("Volcano Express", app.text("tvBusCompanyName"));
        assertEquals("2500 Rwf", app.text("tvPrice"));
        assertEquals("30 seats left", app.text("tvSeatLeft"));
        assertEquals("07:00", app.text("tvTime"));
    }

    @Test
    public void tripFormChecksEachFieldAndShowsTheNoBusPanel() {
        loggedIn();
        app.click("btnBookTicket");
        app.click("btnStartBooking");
        // The form checks source, then destination, then date, and each press shows only the first
        // missing field.
        assertEquals(string(R.string.fragment_trip_details_error_select_source), app.toast());
        app.type("textInputSource", "Remera");
        app.click("btnStartBooking");
        assertEquals(string(R.string.fragment_trip_details_error_select_destination), app.toast());
        app.type("textInputDestination", "Huye");
        // The date field is cleared so that the date check is reached.
        app.type("textInputDate", "");
        app.click("btnStartBooking");
        assertEquals(string(R.string.fragment_trip_details_error_select_travel_date), app.toast());
        // The time is picked before the date, and the check below shows that picking a date does
        // not reset it.
        app.click("textInputTime");
        app.pick("06:00");
        app.click("textInputDate");
        app.pick(day(0));
        assertEquals("06:00", app.text("textInputTime"));
        app.click("btnStartBooking");
        // No bus runs from Remera to Huye, so the search shows the no-bus panel instead of a list.
        app.waitForView("lyNoBusError");
    }

    @Test
    public void tripFormDatePickerStaysOpenWhenTheScreenIsRecreated() {
        loggedIn();
        app.click("btnBookTicket");
        app.click("textInputDate");
        // The date picker is open while the activity is recreated; pick only works if the dialog
        // is restored afterwards.
        app.activity().recreate();
        app.settle();
        app.pick(day(1));
        assertEquals(day(1), app.text("textInputDate"));
    }

    @Test
    public void choosingABusShowsTheSummaryThatGoesBackOrOnToPayment() {
        loggedIn();
        buses("Nyabugogo", "Huye");
        // Horizon Coach is the 10:30 bus at 2600 Rwf, so the summary must show its values and not
        // those of the first row.
        app.clickText("Horizon Coach");
        app.waitForView("btnNextToDownload");
        assertEquals("Nyabugogo", app.text("txtLocation"));
        assertEquals("Huye", app.text("txtDestination"));
        assertEquals("10:30", app.text("txtTime"));
        assertEquals("2600 Rwf", app.text("txtPrice"));
        assertEquals(1, tab());
        app.click("btnPreviousToPaymentD");
        app.waitForView("rvBusDetails");
        app.clickText("Horizon Coach");
        app.click("btnNextToDownload");
        app.waitForView("btnBuyTicket");
        // The own number is filled in after the payment tab opens, so the test waits for it.
        assertTrue(app.waitUntil(() -> PHONE.equals(app.text("rbMyMobileMoney"))));
    }

    @Test
    public void payingWithMyNumberShowsTheTicketForDownloadOnceApproved() throws Exception {
        loggedIn();
        payment();
        app.click("btnBuyTicket");
        assertTrue(app.waitUntil(() -> string(R.string.payment_fragment_payment_msg).equals(app.text("txtPaymentLabel"))));
        // Six seconds with no approval must leave the payment pending: no dialog appears and the
        // tab stays on 1.
        app.waitFor(6000);
        assertNull(app.dialog());
        assertEquals(1, tab());
        // Exactly one payment is pending, the one just started.
        assertEquals(1, server.approve());
        app.waitFor(5000);
        app.waitForView("txtTicketID");
        assertEquals(2, tab());
        assertEquals("Volcano Express", app.text("txtBusCompany"));
        assertNotNull(((ImageView) app.view("imgTicketQR")).getDrawable());
        app.click("imgDownload");
        // A refused permission gives no toast; a granted one downloads and shows the message.
        app.answerPermission(false);
        assertNull(app.toast());
        app.click("imgDownload");
        app.answerPermission(true);
        assertEquals(string(R.string.fragment_download_ticket_download_msg), app.toast());
        // The write permission is taken back so that sharing has to ask for it again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click("imgShare");
        app.answerPermission(true);
        assertEquals(Intent.ACTION_CHOOSER, app.chosen.get(app.chosen.size() - 1).getAction());
        // With the server stopped, the ticket list must still show the ticket just bought.
        server.stop();
        app.back();
        app.click("btnMyTicket");
        assertTrue(app.waitUntil(() -> rows("ticketRecyclerView") == 1));
    }

    @Test
    public void paymentChecksGoOnAfterAnotherScreenWasOpenedOnTop() {
        loggedIn();
        payment();
        app.click("btnBuyTicket");
        assertTrue(app.waitUntil(() -> string(R.string.payment_fragment_payment_msg).equals(app.text("txtPaymentLabel"))));
        // The profile screen covers the payment for six seconds; the ticket must still appear once
        // the payment is approved after returning.
        app.click("imgProfile");
        app.waitFor(ProfileActivity.class);
        app.waitFor(6000);
        app.back();
        app.waitFor(MainActivity.class);
        assertEquals(1, server.approve());
        app.waitFor(6000);
        app.waitForView("txtTicketID");
    }

    @Test
    @Config(instrumentedPackages = {"app.payment", "unnamed"})
    public void paymentChecksTheOtherNumberAndTimesOutAfterSevenMinutes() {
        loggedIn();
        payment();
        app.view("rbOtherMobileMoney").performClick();
        // Six digits are refused as a mobile number; the ten-digit number below is accepted.
        app.type("textInputMobile", "078800");
        app.click("btnBuyTicket");
        assertEquals(string(R.string.fragment_payment_error_enter_correct_mobile_no), String.valueOf(((TextView) app.view("textInputMobile")).getError()));
        app.type("textInputMobile", "0788000002");
        app.click("btnBuyTicket");
        assertTrue(app.waitUntil(() -> string(R.string.payment_fragment_payment_msg).equals(app.text("txtPaymentLabel"))));
        // After six minutes the payment is still pending; two more make eight, past the
        // seven-minute limit, and the timeout shows.
        minutes(6);
        assertNull(app.dialog());
        minutes(2);
        assertEquals("Time out, try again", message());
    }

    @Test
    @Config(instrumentedPackages = {"app.payment", "unnamed"})
    public void leavingThePaymentAsksFirstAndYesStopsThePolling() {
        loggedIn();
        payment();
        app.click("btnBuyTicket");
        assertTrue(app.waitUntil(() -> string(R.string.payment_fragment_payment_msg).equals(app.text("txtPaymentLabel"))));
        app.click("lyHome");
        assertEquals(string(R.string.fragment_message_cancel_booking), message());
        // No keeps the payment open on tab 1; Yes goes home, and eight minutes later no timeout
        // dialog shows, because the polling has stopped.
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, tab());
        app.click("lyHome");
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForView("btnBookTicket");
        minutes(8);
        assertNull(app.dialog());
    }

    @Test
    public void backMovesFromTheSummaryToTheFormAndHomeThenCloses() {
        loggedIn();
        buses("Nyabugogo", "Huye");
        app.clickText("Volcano Express");
        app.waitForView("btnNextToDownload");
        // Back steps one screen at a time: summary, bus list (tab 0), trip form, home, and last it
        // finishes the main activity.
        app.back();
        app.waitForView("rvBusDetails");
        assertEquals(0, tab());
        app.back();
        app.waitForView("btnStartBooking");
        app.back();
        Activity main = app.waitFor(MainActivity.class);
        app.waitForView("btnBookTicket");
        app.back();
        assertTrue(main.isFinishing());
    }

    /** Opens the trip form and lists the buses of the route from 06:00 today. */
    private void buses(String from, String to) {
        app.click("btnBookTicket");
        app.type("textInputSource", from);
        app.type("textInputDestination", to);
        app.click("textInputTime");
        app.pick("06:00");
        app.click("btnStartBooking");
        assertTrue(app.waitUntil(() -> rows("rvBusDetails") > 0));
    }

    /** Goes on to the payment tab with the 07:00 bus from Nyabugogo to Huye. */
    private void payment() {
        buses("Nyabugogo", "Huye");
        app.clickText("Volcano Express");
        app.click("btnNextToDownload");
        app.waitForView("btnBuyTicket");
    }

    /** Lets minutes pass on the app's clock, 5 s at a time, giving each payment check time to come back. */
    private void minutes(int minutes) {
        // Twelve steps of 5 s make one minute, so minutes(8) runs 96 steps; the 100 ms real wait
        // lets each network answer reach the app.
        for (int i = 0; i < minutes * 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            app.waitFor(100);
        }
    }

    private int rows(String idName) {
        View list = app.find(idName);
        // -1 covers a missing, hidden or different view, so waitUntil can tell a list not yet
        // shown from an empty one that has 0 rows.
        return list instanceof RecyclerView && list.isShown() ? ((RecyclerView) list).getAdapter().getItemCount() : -1;
    }

    private String message() {
        // null when no dialog is open, otherwise the text of the dialog's standard message view.
        return app.dialog() == null ? null : String.valueOf(((TextView) app.dialog().findViewById(android.R.id.message)).getText());
    }

    private int tab() {
        // In these tests 0 goes with the bus list, 1 with the summary and payment, and 2 with the
        // ticket.
        return ((TabLayout) app.view("tabs")).getSelectedTabPosition();
    }

    private static String string(int id) {
        // Reads the app's own resource text, so these checks keep working if a message is
        // reworded.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
