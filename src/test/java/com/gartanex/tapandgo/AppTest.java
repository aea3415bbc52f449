package com.gartanex.tapandgo;

import android.preference.PreferenceManager;

import com.gartanex.tapandgo.standin.StandInServer;
import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import java.io.IOException;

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
    protected static final String PHONE = "0788123456";
    protected static final String PIN = "1234567";

    protected StandInServer server;
    protected AppDriver app;

    @Before
    public void startServer() throws IOException {
        server = StandInServer.start();
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    /** Starts the app after its first run, when the language is chosen already. */
    protected AppDriver launchWithLanguage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("langauge", "en").commit();
        TapAndGo.language = "en";
        return AppDriver.launch();
    }

    /** Logs in through the login screen with an active account that the backend knows. */
    protected AppDriver loggedIn() {
        server.addAccount("Ada", "Uwase", PHONE, "ada@example.com", PIN);
        app = launchWithLanguage();
        app.waitFor(WelcomeActivity.class);
        app.click("btnLogin");
        app.waitFor(LoginActivity.class);
        app.type("textInputPhoneNo", PHONE);
        app.type("textInputPassword", PIN);
        app.click("btnLogin");
        app.waitFor(MainActivity.class);
        return app;
    }
}
