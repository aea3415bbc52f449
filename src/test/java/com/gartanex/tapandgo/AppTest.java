package com.gartanex.tapandgo;

import android.preference.PreferenceManager;

import com.gartanex.tapandgo.standin.StandInServer;
import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the app's tests: a fresh stand-in backend for each test, and the app started from its
 * launcher as a person starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Every test logs in with this phone and PIN, and the payment tests expect the app to offer
     * this phone as "my number".
     */
    protected static final String PHONE = "0788123456";
    protected static final String PIN = "1234567";

    protected StandInServer server;
    protected AppDriver app;

    @Before
    public void startServer() throws IOException {
        // Each test starts its own server here and stops it after, so accounts, cards and pending
        // payments are set up per test.
        server = StandInServer.start();
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    /** Starts the app after its first run, when the language is chosen already. */
    protected AppDriver launchWithLanguage() {
        // commit() writes synchronously, so the value is stored before the launch below reads
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("langauge", "en").commit();
        TapAndGo.language = "en";
        return AppDriver.launch();
    }

    /** Logs in through the login screen with an active account that the backend knows. */
    protected AppDriver loggedIn() {
        // The account must exist on the backend before the app starts, or the login at the end
        // cannot reach MainActivity.
        server.addAccount("Ada", "Uwase", PHONE, "ada@example.com", PIN);
        app = launchWithLanguage();
        app.waitFor(WelcomeActivity.class);
        // The welcome and login screens both have a "btnLogin"; waiting for each screen makes each
        // click land on the intended one.
        app.click("btnLogin");
        app.waitFor(LoginActivity.class);
        app.type("textInputPhoneNo", PHONE);
        app.type("textInputPassword", PIN);
        app.click("btnLogin");
        app.waitFor(MainActivity.class);
        return app;
    }

    /** Books this trip (its line of standin-trips.csv) for today, as {@link #paidTicket(int, String)}. */
    protected void paidTicket(int trip) throws IOException {
        paidTicket(trip, day(0));
    }

    /** Books this trip (its line of standin-trips.csv) on this date for the logged-in account at the backend and pays it, as if done earlier. */
    protected void paidTicket(int trip, String date) throws IOException {
        String url = System.getProperty(StandInServer.URL_PROPERTY) + "mobile/booking?trip_id=" + server.tripId(trip, date)
                + "&destination_id=0&phone=" + PHONE + "&name=Ada%20Uwase";
        // Sends the token held in TapAndGo.token, so call this only after loggedIn().
        Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + TapAndGo.token)
                .post(RequestBody.create(null, new byte[0])).build();
        // The response is closed to free the connection; its status is not checked here.
        new OkHttpClient().newCall(request).execute().close();
        // Approves the payment the booking left pending, so the ticket counts as paid.
        server.approve();
    }

    /** The date this many days from today, as yyyy-MM-dd. */
    protected static String day(int fromToday) {
        // The 1000L makes the product a long: 1 day is 86,400 × 1000 = 86,400,000 ms. The date
        // uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 24 * 60 * 60 * 1000L));
    }
}
