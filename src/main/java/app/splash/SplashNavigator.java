/*
 * Runnable for the splash screen that watches the login flag of the splash activity's view model
 * and opens the next screen. A logged-in user goes to MainActivity. Otherwise an empty language
 * setting leads to LanguageActivity and any other value to WelcomeActivity. The splash activity
 * finishes after every branch.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.TapAndGo;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.profile.LanguageActivity;
import com.gartanex.tapandgo.ui.splash.SplashActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import app.viewmodel.RegistrationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RegistrationViewModel registrationViewModel = this.activity.viewModel;
        // The activity must set viewModel before this runs; if it has not, this throws
        // UninitializedPropertyAccessException.
        if (registrationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The observer is bound to the activity's lifecycle, so it receives values only while the
        // activity is at least started.
        registrationViewModel.isLoggedIn().observe(this.activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.booleanValue()) {
                    SplashActivity splashActivity = SplashNavigator.this.activity;
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                } else {
                    // TapAndGo.language must not be null here, or length() throws.
                    int length = TapAndGo.language.length();
                    // No language chosen yet: ask for one first
                    if (length == 0) {
                        Activity activity = SplashNavigator.this.activity;
                        Intent intent = new Intent(SplashNavigator.this.activity, LanguageActivity.class);
                        // from_profile false tells LanguageActivity it was opened from the splash
                        // flow.
                        intent.putExtra("from_profile", false);
                        activity.startActivity(intent);
                    } else {
                        SplashActivity splashActivity = SplashNavigator.this.activity;
                        splashActivity.startActivity(new Intent(splashActivity, WelcomeActivity.class));
                    }
                }
                // Runs after any branch, so going back from the next screen does not return to the
                // splash.
                SplashNavigator.this.activity.finish();
            }
        });
    }
}
