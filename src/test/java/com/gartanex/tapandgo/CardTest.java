/*
 * Runs the Tap & Go card screens end to end: the pager of cards, register, rename, delete, the two
 * balance-load screens, their checks, timeout and the history list. Cards and top-ups are made
 * directly at the backend through post with the logged-in token, and server.approve or decline
 * settles a pending payment. Card names are read from and written to the default shared
 * preferences, keyed by the card number. Pages are read back as text lines such as "2222 700
 * active Work" or "add", and assertPages waits until the pager matches.
 */
package com.gartanex.tapandgo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.card.payment.CardListFragment;

import com.gartanex.tapandgo.standin.StandInServer;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.register_card.RegisterCardActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The card list, register, rename, delete, the two balance loads and the history. */
public class CardTest extends AppTest {

    @Test
    public void cardListPagesMyCardsWhileFewerThanFourAndTheTipsCloseForGood() throws Exception {
        loggedIn();
        // With fewer than four cards, the pager ends with an "add" page; the fourth card below
        // removes it.
        addCard("1111");
        addCard("2222");
        addCard("3333");
        topUp("2222", 700);
        // The approved 700 top-up shows as the balance of 2222, and the name saved under "2222"
        // replaces the default "My Card".
        server.approve();
        prefs().edit().putString("2222", "Work").commit();
        openCards();
        assertPages("1111 0 active My Card", "2222 700 active Work", "3333 0 active My Card", "add");
        assertTrue(app.view("lytQuickTips").isShown());
        // Closing the tips must last: after leaving and reopening the list they stay hidden.
        app.click("imgClose");
        assertFalse(app.view("lytQuickTips").isShown());
        addCard("4444");
        // btnUpdateCard reloads the list so the card added at the backend appears.
        app.click("btnUpdateCard");
        assertPages("1111 0 active My Card", "2222 700 active Work", "3333 0 active My Card", "4444 0 active My Card");
        app.back();
        openCards();
        assertPages("1111 0 active My Card", "2222 700 active Work", "3333 0 active My Card", "4444 0 active My Card");
        assertFalse(app.view("lytQuickTips").isShown());
    }

    @Test
    public void registeringACardListsItAndARefusedCardShowsTheServerMessage() {
        loggedIn();
        openCards();
        assertPages("add");
        register("1111");
        assertEquals("Card registered", app.toast());
        assertPages("1111 0 active My Card", "add");
        // Registering the same card again is refused; the toast shows the server's own message and
        // the list is unchanged.
        register("1111");
        assertEquals("The card has already been registered.", app.toast());
        assertPages("1111 0 active My Card", "add");
    }

    @Test
    public void renameSavesTheNameUnderTheCardNumberAndShowsIt() throws Exception {
        loggedIn();
        addCard("1111");
        openCards();
        assertPages("1111 0 active My Card", "add");
        // Long-press the first page and choose rename; the dialog shows the card number and
        // refuses an empty name.
        menu(0, "lytEdit");
        assertEquals("1111", app.text("txtCardNo"));
        app.click("btnSave");
        assertEquals("This field is required", String.valueOf(((TextView) app.view("textInputCardName")).getError()));
        app.type("textInputCardName", "Work");
        app.click("btnSave");
        // A saved name closes the dialog, is stored under the card number and is shown on the
        // page.
        assertNull(app.dialog());
        assertEquals("Work", prefs().getString("1111", null));
        assertPages("1111 0 active Work", "add");
    }

    @Test
    public void deleteAsksFirstRemovesTheCardAndResetsItsName() throws Exception {
        loggedIn();
        addCard("1111");
        prefs().edit().putString("1111", "Work").commit();
        openCards();
        assertPages("1111 0 active Work", "add");
        menu(0, "lytDelete");
        assertEquals("Delete this card?", message());
        // Yes removes the card; its stored name is set back to "My Card" instead of being removed.
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertPages("add");
        assertEquals("My Card", prefs().getString("1111", null));
    }

    @Test
    public void loadBalancePaysForTheChosenCardAndWaitsForTheApproval() throws Exception {
        loggedIn();
        addCard("1111");
        openCards();
        assertPages("1111 0 active My Card", "add");
        app.click("btnLoadCard");
        app.waitFor(CardLoadBalanceActivity.class);
        // The radio group holds one option per card plus one for another card, so one card gives
        // 2.
        app.waitUntil(() -> ((ViewGroup) app.view("radioGroupCard")).getChildCount() == 2);
        app.clickText("1111 - My Card");
        app.click("btnSubmit");
        payAndApprove("500");
        assertPages("1111 500 active My Card", "add");
    }

    @Test
    public void loadBalanceFromTheCardMenuPaysForThatCard() throws Exception {
        loggedIn();
        addCard("1111");
        openCards();
        assertPages("1111 0 active My Card", "add");
        // Opening the load screen from a card's menu pays for that card without asking which one.
        menu(0, "lytLoadBalance");
        app.waitFor(PaymentMoMOActivity.class);
        payAndApprove("200");
        assertPages("1111 200 active My Card", "add");
    }

    @Test
    public void aDeclinedPaymentShowsThePaymentFailedOnBothLoadScreens() throws Exception {
        loggedIn();
        addCard("1111");
        openCards();
        menu(0, "lytLoadBalance");
        app.waitFor(PaymentMoMOActivity.class);
        // A declined payment leaves the balance at 0 on both screens.
        payAndDecline();
        app.back();
        app.click("btnLoadCard");
        app.waitFor(CardLoadBalanceActivity.class);
        app.waitUntil(() -> ((ViewGroup) app.view("radioGroupCard")).getChildCount() == 2);
        app.click("btnSubmit");
        payAndDecline();
        app.back();
        assertPages("1111 0 active My Card", "add");
    }

    @Test
    public void bothLoadScreensCheckCardPhoneAndAmountBeforePaying() throws Exception {
        loggedIn();
        addCard("1111");
        addCard("2222");
        openCards();
        assertPages("1111 0 active My Card", "2222 0 active My Card", "add");
        app.click("btnLoadCard");
        app.waitFor(CardLoadBalanceActivity.class);
        app.waitUntil(() -> ((ViewGroup) app.view("radioGroupCard")).getChildCount() == 3);
        // Choosing another card with no number gives an error; the full code of card 2222 then
        // passes.
        app.clickText("Other Tap & Go card");
        app.click("btnSubmit");
        assertEquals("Enter a valid card number", error("textInputCardno"));
        app.type("textInputCardno", "900000002222");
        app.click("btnSubmit");
        checkPhoneAndAmount();
        app.type("textInputMobile", "0788999999");
        // The other number stays checked, so pay does not switch back to the own number, and the
        // 300 goes to 2222.
        payAndApprove("300");
        assertPages("1111 0 active My Card", "2222 300 active My Card", "add");

        // The load screen opened from the card menu runs the same phone and amount checks.
        menu(0, "lytLoadBalance");
        app.waitFor(PaymentMoMOActivity.class);
        checkPhoneAndAmount();
    }

    @Test
    @Config(instrumentedPackages = "app.cardload")
    public void paymentStillPendingAfterSevenMinutesTimesOut() throws Exception {
        loggedIn();
        addCard("1111");
        openCards();
        app.click("btnLoadCard");
        app.waitFor(CardLoadBalanceActivity.class);
        app.waitUntil(() -> ((ViewGroup) app.view("radioGroupCard")).getChildCount() == 2);
        app.click("btnSubmit");
        app.clickText(PHONE);
        app.type("textInputAmount", "500");
        app.click("btnSendMoney");
        app.waitFor(6000);
        // After six real seconds the payment is still pending; the clock then jumps seven minutes
        // at once and the timeout must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertTrue(app.waitUntil(() -> "Time out, try again".equals(message())));
    }

    @Test
    public void historyListsTransactionsNewestFirstAndFiltersByDate() throws Exception {
        loggedIn();
        addCard("1111");
        prefs().edit().putString("1111", "Work").commit();
        openCards();
        assertPages("1111 0 active Work", "add");
        app.click("btnCardHistory");
        // With no transaction yet, the history list is hidden.
        assertTrue(app.waitUntil(() -> app.find("historyRecyclerView") != null && app.view("historyRecyclerView").getVisibility() == View.GONE));
        topUp("1111", 100);
        server.approve();
        topUp("1111", 200);
        // Only the approved 100 counts in the balance; the pending 200 does not.
        app.click("imageBack");
        assertPages("1111 100 active Work", "add");
        app.click("btnCardHistory");
        // Locale.ROOT matches the first ten characters of each row's date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<String> both = asList("200 Rwf " + today + " Top up pending Work", "100 Rwf " + today + " Top up successful Work");
        // Newest first, so the pending 200 comes before the approved 100.
        assertRows(both);
        app.click("textInputSearch");
        // A date with no transaction empties the list; the end icon clears the filter and brings
        // both rows back.
        app.pick("2000-01-01");
        assertRows(asList());
        app.click("text_input_end_icon");
        assertRows(both);
        app.click("textInputSearch");
        app.pick(today);
        assertRows(both);
    }

    /** In the shown mobile-money form: a wrong other number and a non-digit amount each show their message. */
    private void checkPhoneAndAmount() {
        app.clickText("Other number");
        // Nine digits are refused as a mobile number, and "3O0" (a letter O) is refused as an
        // amount.
        app.type("textInputMobile", "078899999");
        app.type("textInputAmount", "300");
        app.click("btnSendMoney");
        assertEquals("Enter a valid mobile number", error("textInputMobile"));
        app.type("textInputMobile", "0788999999");
        app.type("textInputAmount", "3O0");
        app.click("btnSendMoney");
        assertEquals("Enter the amount to load", error("textInputAmount"));
    }

    /** Pays the amount from the shown form (my number unless another is checked), then approves on the phone. */
    private void payAndApprove(String amount) {
        pay(amount);
        // Exactly one payment is pending; after approval the app has five seconds to see it and
        // show the close button.
        assertEquals(1, server.approve());
        app.waitFor(5000);
        app.waitForView("imgClosing");
        app.click("imgClosing");
        app.waitFor(MainActivity.class);
    }

    /** Pays 500 from my number, declines on the phone: the failure shows, not the success. */
    private void payAndDecline() {
        pay("500");
        assertEquals(1, server.decline());
        app.waitFor(5000);
        // A decline shows the failure dialog and never the success close button; Yes dismisses it.
        assertEquals("The payment failed", message());
        assertNull(app.find("imgClosing"));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    private void pay(String amount) {
        // The own number is filled in after the form opens, so the test waits for it before
        // picking.
        app.waitUntil(() -> PHONE.contentEquals(((TextView) app.view("rbMyMobileMoney")).getText()));
        // The own number is picked only when another is not checked, so a number typed before
        // keeps its place.
        if (!((RadioButton) app.view("rbOtherMobileMoney")).isChecked()) {
            app.clickText(PHONE);
        }
        app.type("textInputAmount", amount);
        app.click("btnSendMoney");
        app.waitFor(6000);
        // Six seconds after sending, the payment must still be waiting, with no success shown.
        assertTrue(app.view("txtPaymentLabel").isShown());
        assertNull(app.find("imgClosing"));
    }

    private void openCards() {
        app.click("btnTaPAndGoCard");
        // The fragment must exist and be resumed before its pages are read.
        app.waitUntil(() -> list() != null && list().isResumed());
        // the list loads on view creation and again on resume: both answers rebuild the pages
        app.waitFor(1000);
    }

    private CardListFragment list() {
        // Finds the card list by its fragment tag in the current activity.
        return (CardListFragment) ((FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentByTag("tap_go_card_home");
    }

    private void menu(int page, String action) {
        // cardViews follows the pager order, so page 0 is the first card; a long press opens its
        // menu.
        list().cardViews.get(page).performLongClick();
        app.waitForView(action);
        app.click(action);
    }

    private void register(String lastCode) {
        List<View> pages = list().cardViews;
        // The last page is the add page; the full code is "90000000" plus the last four, such as
        // "900000001111".
        pages.get(pages.size() - 1).findViewById(R.id.imgAddCardButton).performClick();
        app.waitFor(RegisterCardActivity.class);
        app.type("textInputCardno", "90000000" + lastCode);
        app.type("textInputCardNoLastCode", lastCode);
        app.click("lytRegisterCard");
        app.waitFor(MainActivity.class);
    }

    /** Waits until the pager shows these pages ("number balance status name", or "add"), and no stale page. */
    private void assertPages(String... expected) {
        // waitUntil's answer is ignored and the equals that follows fails with both lists, so a
        // timeout shows what the pager held.
        app.waitUntil(() -> asList(expected).equals(pages()));
        assertEquals(asList(expected), pages());
    }

    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        ViewPager pager = (ViewPager) app.view("mViewPager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A pager child that is not in cardViews is reported as "stale page", so leftovers of
            // an older load fail the check.
            if (!list().cardViews.contains(pager.getChildAt(i))) {
                pages.add("stale page");
            }
        }
        // An adapter count that differs from cardViews is reported too, since the pager could then
        // show pages the list does not hold.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() != list().cardViews.size()) {
            pages.add("adapter count differs");
        }
        for (View page : list().cardViews) {
            // A page with the add button showing reads "add"; a card reads number, balance, status
            // and name joined by spaces.
            pages.add(page.findViewById(R.id.imgAddCardButton).getVisibility() == View.VISIBLE ? "add"
                    : text(page, R.id.txtCurrentCardNo) + " " + text(page, R.id.txtCardAmount) + " "
                    + text(page, R.id.txtCardStatus) + " " + text(page, R.id.txtName));
        }
        return pages;
    }

    private void assertRows(List<String> expected) {
        app.waitUntil(() -> expected.equals(rows()));
        assertEquals(expected, rows());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = (RecyclerView) app.view("historyRecyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows laid out at that moment are read, and only the first ten characters of the
            // date, the yyyy-MM-dd part.
            rows.add(text(row, R.id.txtAmount) + " " + text(row, R.id.txtHistoryDate).substring(0, 10) + " "
                    + text(row, R.id.txtTransactionType) + " " + text(row, R.id.txtStatus) + " " + text(row, R.id.txtCardNumber));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String error(String idName) {
        return String.valueOf(((TextView) app.view(idName)).getError());
    }

    private String message() {
        // A dialog without a standard message view also gives null.
        TextView message = app.dialog() == null ? null : app.dialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static SharedPreferences prefs() {
        // Card names live here, keyed by card number, as the rename and delete tests read them.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void addCard(String lastCode) throws Exception {
        // Adds a card to the account at the backend, as if registered elsewhere; the full code is
        // twelve digits.
        post("card/cards?full_code=90000000" + lastCode + "&last_code=" + lastCode + "&card_type_id=1");
    }

    private void topUp(String lastCode, int amount) throws Exception {
        // Starts a pending top-up at the backend; server.approve makes it count in the balance.
        post("card/card-transaction?card_transaction_name=topup&card_number=" + lastCode + "&amount=" + amount + "&phone=" + PHONE + "&payment_type_id=13");
    }

    /** Calls the stand-in as the logged-in user from elsewhere (another phone, the card reader). */
    private void post(String pathAndQuery) throws Exception {
        // The token comes from the login, so this only works after loggedIn.
        Request request = new Request.Builder().url(System.getProperty(StandInServer.URL_PROPERTY) + pathAndQuery)
                .header("Authorization", "Bearer " + TapAndGo.token).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response body is the failure message, so a refused call shows the server's
            // answer.
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }
}
