/*
 * These tests drive the app screen by screen through an AppDriver held in app, against the fake
 * server in server, with the PHONE and PIN constants; app, server, PHONE and PIN are not declared
 * here, so they come from AppTest. Each test either seeds an account on the server or signs up
 * through the UI, then types and clicks by view id name. Results are checked through the toast
 * text, the activity on top, the token in shared preferences and TapAndGo, the SMS codes the
 * server issued, and the local SQLite file. The helpers at the end clear the last toast before a
 * click, so a toast left from an earlier step is never read as the answer.
 */
package com.gartanex.tapandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.TermsCondition;
import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;
import com.gartanex.tapandgo.ui.reset_pin.ResetPinActivity;
import com.gartanex.tapandgo.ui.reset_pin.ResetPinSuccessActivity;
import com.gartanex.tapandgo.ui.reset_pin.SetNewPinActivity;
import com.gartanex.tapandgo.ui.signup.SignUpActivity;
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import java.time.Duration;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Terms, sign-up (details, PIN, SMS code, automatic login), log in and PIN reset. */
public class AccountTest extends AppTest {

    @Test
    public void logInWithAnActiveAccountOpensMainAndKeepsTheToken() {
        loggedIn();
        // The token must be non-empty in the default shared preferences and equal to the in-memory
        // TapAndGo.token; the "" default makes a missing key fail the first check.
        String token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, TapAndGo.token);
    }

    @Test
    public void logInChecksPhoneAndPinShowsTheServersRefusalAndLinksToSignUp() {
        // The account exists, so the last attempt passes the phone check and is refused on the PIN
        // alone.
        server.addAccount("Ada", "Uwase", PHONE, "ada@example.com", PIN);
        openLogin();
        // An empty phone field and the nine-digit "078812345" both get the same toast, so no
        // request is needed to reach either answer.
        assertEquals("Enter a valid phone number", clickForToast("btnLogin"));
        app.type("textInputPhoneNo", "078812345");
        assertEquals("Enter a valid phone number", clickForToast("btnLogin"));
        app.type("textInputPhoneNo", PHONE);
        assertEquals("Enter your PIN", clickForToast("btnLogin"));
        // "7654321" has seven characters, enough to pass the local checks, but it is not the
        // account's PIN, so the server must refuse it.
        app.type("textInputPassword", "7654321");
        // Nothing of the request, such as the PIN, goes to the log.
        StringBuilder logged = new StringBuilder();
        // Collects every message logged under OkHttpClient's logger name while the handler is
        // attached, which is only around this one login click.
        Handler handler = new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage());
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        app.click("btnLogin");
        // waitUntil gives up after about 20 s and returns false, so a refusal toast that never
        // shows fails the test here instead of hanging it.
        assertTrue(app.waitUntil(() -> "Invalid phone number or PIN".equals(app.toast())));
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        assertFalse(logged.toString().contains("7654321"));
        // The button comes back after the refusal, so the person can try again.
        assertEquals(View.VISIBLE, app.view("btnLogin").getVisibility());
        app.click("txtCreateAccount");
        app.waitFor(SignUpActivity.class);
    }

    @Test
    public void logInBeforeVerifyingResendsTheCodeWhichThenLogsIn() {
        // Leaves an unverified account on the server with one SMS code, kept in first.
        signUpToCode();
        String first = server.smsCode(PHONE);
        // The next start finds the unverified account and offers Welcome.
        openLogin();
        app.type("textInputPhoneNo", PHONE);
        app.type("textInputPassword", PIN);
        app.click("btnLogin");
        app.waitFor(PinVerificationCodeActivity.class);
        // Logging in with an unverified account asks the server for a new code, so the current
        // code differs from first.
        assertNotEquals(first, server.smsCode(PHONE));
        // Trying again opens one code screen, not one for each try.
        String second = server.smsCode(PHONE);
        app.back();
        app.click("btnLogin");
        app.waitUntil(() -> !second.equals(server.smsCode(PHONE)));
        // Gives any extra code screen that the second click might have started a second to appear;
        // a single back must then land on LoginActivity.
        app.waitFor(1000);
        app.back();
        assertTrue(app.activity() instanceof LoginActivity);
        app.click("btnLogin");
        app.waitFor(PinVerificationCodeActivity.class);
        // Only the latest code is typed, since earlier ones were replaced.
        app.type("textInputVerificationCode", server.smsCode(PHONE));
        app.click("btnNext");
        app.waitFor(MainActivity.class);
    }

    @Test
    public void termsOpenFromTheSignUpLabelAndCloseWithBack() {
        openSignUp();
        TextView label = (TextView) app.view("txtTermsAndCondition");
        Spanned text = (Spanned) label.getText();
        // The test relies on the label's first ClickableSpan covering exactly the words "terms and
        // conditions"; calling onClick on it stands in for a finger on those words.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("terms and conditions", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(label);
        app.waitFor(TermsCondition.class);
        app.click("imgBack");
        app.waitFor(SignUpActivity.class);
    }

    @Test
    public void signUpChecksEachDetailInTurnAndTheEmailIsOptional() {
        openSignUp();
        // Each click reports only the first failing detail, so the fields are filled one at a
        // time: first name, last name, phone, then email.
        assertEquals("Enter your first name", clickForToast("btnNewAccount"));
        app.type("textInputFirstName", "Ada");
        assertEquals("Enter your last name", clickForToast("btnNewAccount"));
        app.type("textInputLastName", "Uwase");
        app.type("textInputPhoneNo", "078812345");
        assertEquals("Enter a valid phone number", clickForToast("btnNewAccount"));
        app.type("textInputPhoneNo", PHONE);
        app.type("textInputEmail", "ada@");
        assertEquals("Enter a valid email address", clickForToast("btnNewAccount"));
        // An empty email passes where "ada@" was refused, so the email is optional but is checked
        // when given.
        app.type("textInputEmail", "");
        app.click("btnNewAccount");
        SignUpSetPinActivity pin = app.waitFor(SignUpSetPinActivity.class);
        // The details reach the PIN screen as a parcelable Account in the "account" extra.
        assertEquals(PHONE, ((Account) pin.getIntent().getParcelableExtra("account")).getPhone());
        // The PIN screen is shared with the PIN reset, where the same button reads "Reset PIN".
        assertEquals("Sign up", app.text("btnSignUp"));
    }

    @Test
    public void signUpCreatesTheAccountAndAsksForTheSmsCode() {
        signUpToCode();
        assertTrue(app.text("txtMobileNoInfo").contains(PHONE));
        assertTrue(server.smsCode(PHONE) != null);
        // The account is kept on the device without its PIN.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("tap_go.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            // Exactly one row must match the phone with a null password column.
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "account", "phone = ? and password is null", new String[] {PHONE}));
        }
    }

    @Test
    public void theSmsCodeVerifiesThePhoneAndLogsInAutomatically() {
        signUpToCode();
        app.type("textInputVerificationCode", server.smsCode(PHONE));
        app.click("btnNext");
        app.waitFor(MainActivity.class);
        assertEquals(TapAndGo.token, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", ""));
        assertFalse(TapAndGo.token.isEmpty());
        // The next start goes straight to the home screen.
        app = AppDriver.launch();
        app.waitFor(MainActivity.class);
    }

    @Test
    public void setPinChecksLengthAndMatchAndShowsTheServersRefusal() {
        // Another account already holds this phone, so sign-up passes every local check and is
        // refused only by the server.
        server.addAccount("Eve", "Mukamana", PHONE, "", PIN);
        openSignUp();
        fillDetails();
        app.click("btnNewAccount");
        app.waitFor(SignUpSetPinActivity.class);
        // "123456" has six characters, one short of the seven required, so it is refused before
        // the match check.
        assertEquals("The PIN must have at least 7 characters", setPin("123456", "123456"));
        // Both entries have seven characters but differ in the last digit, so only the match check
        // fails.
        assertEquals("The PINs do not match", setPin(PIN, "1234568"));
        app.type("textInputPwd", PIN);
        app.type("textInputConfirmPwd", PIN);
        app.click("btnSignUp");
        assertTrue(app.waitUntil(() -> "The phone has already been taken.".equals(app.toast())));
        assertEquals(View.VISIBLE, app.view("btnSignUp").getVisibility());
        // The refusal keeps the person on the PIN screen.
        app.waitFor(SignUpSetPinActivity.class);
    }

    @Test
    public void smsCodeScreenChecksTheCodeAndOffersAResendAfterAMinute() {
        signUpToCode();
        // Five digits are refused locally; six are needed.
        assertEquals("The verification code must have 6 digits", typeCode("12345"));
        String code = server.smsCode(PHONE);
        // Picks a six-digit code that is surely wrong: "111111" if the real code is "000000", else
        // "000000".
        assertEquals("Invalid verification code", typeCode(code.equals("000000") ? "111111" : "000000"));
        app.waitFor(PinVerificationCodeActivity.class);
        assertFalse(app.view("txtResend").isShown());
        // Moves the main looper's clock 61 seconds, just past the minute after which the resend
        // link shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.waitForView("txtResend");
        app.click("txtResend");
        // The link hides again after a resend, and the server has issued a new code.
        assertTrue(app.waitUntil(() -> !app.view("txtResend").isShown()));
        assertNotEquals(code, server.smsCode(PHONE));
    }

    @Test
    public void forgottenPinIsResetWithTheSmsCodeAndTheNewPinLogsIn() {
        server.addAccount("Ada", "Uwase", PHONE, "ada@example.com", PIN);
        openLogin();
        app.click("txtReset");
        app.waitFor(ResetPinActivity.class);
        app.type("textInputMobile", PHONE);
        app.click("btnSendCode");
        PinVerificationCodeActivity code = app.waitFor(PinVerificationCodeActivity.class);
        // The reset path marks the code screen with password_reset; the false default makes a
        // missing extra fail.
        assertTrue(code.getIntent().getBooleanExtra("password_reset", false));
        app.type("textInputVerificationCode", server.smsCode(PHONE));
        app.click("btnNext");
        app.waitFor(SignUpSetPinActivity.class);
        assertEquals("Reset PIN", app.text("btnSignUp"));
        app.type("textInputPwd", "7654321");
        app.type("textInputConfirmPwd", "7654321");
        app.click("btnSignUp");
        app.waitFor(ResetPinSuccessActivity.class);
        // The success screen leads back to login, where the new PIN "7654321" must open
        // MainActivity.
        app.click("btnLogin");
        app.waitFor(LoginActivity.class);
        app.type("textInputPhoneNo", PHONE);
        app.type("textInputPassword", "7654321");
        app.click("btnLogin");
        app.waitFor(MainActivity.class);
    }

    @Test
    public void resetChecksThePhoneAndTheServerRefusesAWrongCode() {
        server.addAccount("Ada", "Uwase", PHONE, "ada@example.com", PIN);
        openLogin();
        app.click("txtReset");
        app.waitFor(ResetPinActivity.class);
        app.type("textInputMobile", "078812345");
        assertEquals("Enter a valid phone number", clickForToast("btnSendCode"));
        // "0799999999" passes the format check but has no account, so the refusal comes from the
        // server.
        app.type("textInputMobile", "0799999999");
        app.click("btnSendCode");
        assertTrue(app.waitUntil(() -> "Account not found".equals(app.toast())));
        app.type("textInputMobile", PHONE);
        app.click("btnSendCode");
        app.waitFor(PinVerificationCodeActivity.class);
        // A wrong code still leads to the PIN screen; the server refuses it only when the new PIN
        // is sent.
        app.type("textInputVerificationCode", server.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        app.click("btnNext");
        app.waitFor(SignUpSetPinActivity.class);
        app.type("textInputPwd", "7654321");
        app.type("textInputConfirmPwd", "7654321");
        app.click("btnSignUp");
        assertTrue(app.waitUntil(() -> "Invalid reset code".equals(app.toast())));
        assertEquals(View.VISIBLE, app.view("btnSignUp").getVisibility());
    }

    @Test
    public void setNewPinScreenStillLeadsToTheSuccessScreen() {
        // Starts SetNewPinActivity directly as the first screen, skipping Welcome and the reset
        // steps, and clicks with the fields left as they are.
        app = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SetNewPinActivity.class));
        app.click("btnReset");
        app.waitFor(ResetPinSuccessActivity.class);
    }

    /**
     * Both open helpers replace app with a freshly launched driver and go through the Welcome
     * screen first.
     */
    private void openLogin() {
        app = launchWithLanguage();
        app.waitFor(WelcomeActivity.class);
        app.click("btnLogin");
        app.waitFor(LoginActivity.class);
    }

    private void openSignUp() {
        app = launchWithLanguage();
        app.waitFor(WelcomeActivity.class);
        app.click("btnNewAccount");
        app.waitFor(SignUpActivity.class);
    }

    private void fillDetails() {
        app.type("textInputFirstName", "Ada");
        app.type("textInputLastName", "Uwase");
        app.type("textInputPhoneNo", PHONE);
        app.type("textInputEmail", "ada@example.com");
    }

    /** Signs up from the welcome screen up to the SMS code screen. */
    private void signUpToCode() {
        openSignUp();
        fillDetails();
        app.click("btnNewAccount");
        app.waitFor(SignUpSetPinActivity.class);
        app.type("textInputPwd", PIN);
        app.type("textInputConfirmPwd", PIN);
        app.click("btnSignUp");
        app.waitFor(PinVerificationCodeActivity.class);
    }

    /**
     * Fills both PIN fields and returns the toast of the sign-up click, or null if none showed.
     */
    private String setPin(String pin, String confirmation) {
        app.type("textInputPwd", pin);
        app.type("textInputConfirmPwd", confirmation);
        return clickForToast("btnSignUp");
    }

    /** Types the SMS code, presses Next and waits for the toast it gives. */
    private String typeCode(String code) {
        app.type("textInputVerificationCode", code);
        // Unlike clickForToast, this waits after clicking, so a toast that shows up after the
        // click returns is still caught.
        ShadowToast.reset();
        app.click("btnNext");
        app.waitUntil(() -> app.toast() != null);
        return app.toast();
    }

    /** Clicks and returns the toast that the click showed (null if none). */
    private String clickForToast(String idName) {
        // Clearing the last toast first makes a click that shows none return null instead of an
        // older text; there is no wait, so only toasts shown while the click settles count.
        ShadowToast.reset();
        app.click(idName);
        return app.toast();
    }
}
