/*
 * Drives the profile screen and what hangs off it: theme and language choice, log out, and the
 * in-app update flows. Each test works through the shared `app` driver and replaces it whenever it
 * relaunches. Results are read back from the default shared preferences and from the tap_go.db
 * SQLite database, not only from the screen. The update tests point the static
 * MainActivity.appUpdateManagerFactory at a recording Play fake before loggedIn(), and
 * restoreUpdateManager puts the real factory back after every test. openProfile is the common
 * entry: it calls loggedIn(), taps the profile image and waits until the name has been filled in.
 */
package com.gartanex.tapandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.gartanex.tapandgo.ui.loyalty.LoyaltyActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.profile.LanguageActivity;
import com.gartanex.tapandgo.ui.profile.ProfileActivity;
import com.gartanex.tapandgo.ui.route.SearchRouteActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The profile screen, its settings, log out, update, the static screens. */
public class ProfileTest extends AppTest {
    /**
     * Mirrors the fake's registrations so a test can count live install listeners: one while a
     * flexible update runs, none for an immediate one, none again once installed.
     */
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    /** The Play fake, recording which install listeners the app keeps registered. */
    private final FakeAppUpdateManager updates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
        // Records the listener before delegating, so the fake still tracks it and can call it
        // back.
        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
            super.registerListener(listener);
        }

        // List.remove drops only the first equal entry, so a listener registered twice still
        // counts once after one unregister.
        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
            super.unregisterListener(listener);
        }
    };

    /**
     * The factory is a static field that outlives a test, so without this reset a later test would
     * keep getting this test's fake.
     */
    @After
    public void restoreUpdateManager() {
        MainActivity.appUpdateManagerFactory = AppUpdateManagerFactory::create;
    }

    /**
     * The expected name, email and PHONE are those of the account that loggedIn() stores; the name
     * is checked in both the header and the body.
     */
    @Test
    public void profileImageOpensTheStoredAccount() {
        openProfile();
        assertEquals("Ada Uwase", app.text("txtHeaderName"));
        assertEquals("Ada Uwase", app.text("txtName"));
        assertEquals(PHONE, app.text("txtPhone"));
        assertEquals("ada@example.com", app.text("txtEmail"));
    }

    @Test
    public void chosenThemeIsSavedAndKeptOnTheNextStart() {
        openProfile();
        app.click("lytTheme");
        app.clickText("Dark");
        // Reading with -1 as the default makes a missing key fail; "Dark" must be stored as 1.
        assertEquals(1, prefs().getInt("used_theme", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Choosing a theme must also close the choice dialog.
        assertNull(app.dialog());
        // A new process starts with the default mode; the splash brings the choice back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        app = AppDriver.launch();
        app.waitFor(MainActivity.class);
        // Because the mode was just reset to follow-system, MODE_NIGHT_YES here can only come from
        // the saved preference.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageChosenFromTheProfileIsAppliedAndTheProfileComesBack() {
        openProfile();
        app.click("lytLanguage");
        LanguageActivity language = app.waitFor(LanguageActivity.class);
        // The profile passes from_profile=true, and after French is picked the profile screen
        // comes back instead of the start routing.
        assertTrue(language.getIntent().getBooleanExtra("from_profile", false));
        app.click("lytFrench");
        app.waitFor(ProfileActivity.class);
        // The choice is checked in three places: the static TapAndGo.language, the "langauge"
        // preference and the JVM default Locale.
        assertEquals("fr", TapAndGo.language);
        assertEquals("fr", prefs().getString("langauge", ""));
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void logOutAsksFirstThenClearsTheAccountAndTheNextStartShowsWelcome() {
        openProfile();
        // try-with-resources closes this handle before the app touches the database again.
        try (SQLiteDatabase db = database()) {
            // Rows are seeded into ticket and card_history so that clearing them on log out can be
            // observed.
            seed(db, "ticket");
            seed(db, "card_history");
        }
        app.click("lyLogout");
        assertTrue(app.showsText("Do you want to log out?"));
        // The negative button must close the dialog and leave the single account row in place.
        app.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(app.dialog());
        app.waitFor(ProfileActivity.class);
        assertEquals(1, rows("account"));
        app.click("lyLogout");
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitFor(WelcomeActivity.class);
        // The row count is polled, because the welcome screen appearing does not by itself show
        // that the account row is gone.
        assertTrue(app.waitUntil(() -> rows("account") == 0));
        assertEquals(0, rows("ticket"));
        assertEquals(0, rows("card_history"));
        // A fresh launch landing on welcome shows that the start routing finds no account.
        app = AppDriver.launch();
        app.waitFor(WelcomeActivity.class);
    }

    @Test
    public void flexibleUpdateDownloadsThenRestartsAndStopsListeningOnceInstalled() {
        MainActivity.appUpdateManagerFactory = context -> updates;
        // This overload offers version 2 as a flexible update, so the app must ask first and
        // register an install listener.
        updates.setUpdateAvailable(2);
        loggedIn();
        assertTrue(updates.isConfirmationDialogVisible());
        assertEquals(1, listeners.size());
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // settle lets the app react to the fake's download callbacks before the snackbar text is
        // checked.
        app.settle();
        assertTrue(app.showsText("An update has just been downloaded."));
        app.clickText("RESTART");
        assertTrue(updates.isInstallSplashScreenVisible());
        updates.installCompletes();
        app.settle();
        assertEquals(0, listeners.size());
    }

    @Test
    public void immediateUpdateStartsWithoutListenerAndAFailedFlowIsReported() {
        MainActivity.appUpdateManagerFactory = context -> updates;
        // With the IMMEDIATE type, the app starts the full-screen flow and registers no listener;
        // a cancelled result must then show the failure toast.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        loggedIn();
        assertTrue(updates.isImmediateFlowVisible());
        assertEquals(0, listeners.size());
        ((MainActivity) app.activity()).onActivityResult(1991, Activity.RESULT_CANCELED, null);
        assertEquals("App Update failed, please try again on the next app launch.", app.toast());
    }

    @Test
    public void loyaltyAndSearchRouteScreensOpenWithTheirLayouts() {
        // Both screens are started directly by explicit intents, bypassing the start routing; each
        // start replaces the driver.
        app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoyaltyActivity.class));
        assertTrue(app.showsText("Loyalty"));
        app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SearchRouteActivity.class));
        assertTrue(app.showsText("Search route"));
    }

    private void openProfile() {
        loggedIn();
        app.waitForView("imgProfile");
        app.click("imgProfile");
        app.waitFor(ProfileActivity.class);
        // The name is polled because the fields are filled after the activity appears.
        assertTrue(app.waitUntil(() -> !app.text("txtName").isEmpty()));
    }

    private static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call opens a new read-write handle, and the caller must close it, as rows and the
     * seeding block do.
     */
    private static SQLiteDatabase database() {
        Context context = RuntimeEnvironment.getApplication();
        return SQLiteDatabase.openDatabase(context.getDatabasePath("tap_go.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static long rows(String table) {
        try (SQLiteDatabase db = database()) {
            // queryNumEntries counts all rows of the table (a COUNT(*)), with no filter.
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }

    /** Stores one row with every column filled, standing for a ticket or top-up of an earlier session. */
    private static void seed(SQLiteDatabase db, String table) {
        ContentValues row = new ContentValues();
        try (Cursor columns = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (columns.moveToNext()) {
                // Dates in the past keep the row off the home screen.
                String column = "`" + columns.getString(1) + "`";
                // Only a declared type of exactly "INTEGER" gets 1; any other type, e.g. "TEXT" or
                // "INT", gets the date string. For (id INTEGER, date TEXT) the row becomes id=1,
                // date="2000-01-01".
                if ("INTEGER".equals(columns.getString(2))) {
                    row.put(column, 1);
                } else {
                    row.put(column, "2000-01-01");
                }
            }
        }
        // insertOrThrow makes a constraint failure throw and fail the test instead of returning
        // -1.
        db.insertOrThrow(table, null, row);
    }
}
