/*
 * Checks where a launch lands from the saved state: the language screen when no language is
 * stored, welcome when a language is stored but there is no account, and the main screen after
 * loggedIn(). Choosing French on the first start must store it in TapAndGo.language and the
 * "langauge" preference, then go on to welcome. Welcome's two buttons must open login and sign-up.
 */
package com.gartanex.tapandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.profile.LanguageActivity;
import com.gartanex.tapandgo.ui.signup.SignUpActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start routing, the language choice and the welcome screen. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksForTheLanguage() {
        app = AppDriver.launch();
        LanguageActivity language = app.waitFor(LanguageActivity.class);
        // The default is true, so only an explicit from_profile=false passes; a missing extra
        // would fail.
        assertFalse(language.getIntent().getBooleanExtra("from_profile", true));
    }

    @Test
    public void startWithLanguageButNoAccountShowsWelcome() {
        app = launchWithLanguage();
        app.waitFor(WelcomeActivity.class);
    }

    @Test
    public void startWithActiveAccountGoesToMain() {
        loggedIn();
        app = AppDriver.launch();
        app.waitFor(MainActivity.class);
    }

    @Test
    public void choosingALanguageSavesItAndGoesOnToWelcome() {
        app = AppDriver.launch();
        app.waitFor(LanguageActivity.class);
        app.click("lytFrench");
        app.waitFor(WelcomeActivity.class);
        assertEquals("fr", TapAndGo.language);
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("langauge", ""));
    }

    @Test
    public void welcomeButtonsOpenLoginAndSignUp() {
        app = launchWithLanguage();
        app.waitFor(WelcomeActivity.class);
        app.click("btnLogin");
        app.waitFor(LoginActivity.class);
        // Going back from login lands on welcome again, so login was opened on top of it.
        app.back();
        app.waitFor(WelcomeActivity.class);
        app.click("btnNewAccount");
        app.waitFor(SignUpActivity.class);
    }
}
