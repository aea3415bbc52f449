package app.splash;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.TapAndGo;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.profile.LanguageActivity;
import com.gartanex.tapandgo.ui.splash.SplashActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import app.viewmodel.RegistrationViewModel;

import e0.o.f0_2;

import h0.o.c.g_2;

/**
 * Runnable that routes away from the splash screen once the login state is known, then closes the
 * splash.
 */
public final class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RegistrationViewModel registrationViewModel = this.activity.viewModel;
        // A missing view model fails with an error naming it, not a later null dereference.
        if (registrationViewModel == null) {
            g_2.b("viewModel");
            throw null;
        }
        registrationViewModel.isLoggedIn().observe(this.activity, new f0_2<Boolean>() {
            @Override
            public void a(Boolean result) {
                g_2.a(result, "result");
                // Logged-in users go straight to the main screen and skip language and welcome.
                if (result.booleanValue()) {
                    SplashActivity splashActivity = SplashNavigator.this.activity;
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                } else {
                    int length = TapAndGo.language.length();
                    // No language chosen yet: ask for one first
                    if (length == 0) {
                        Activity activity = SplashNavigator.this.activity;
                        Intent intent = new Intent(SplashNavigator.this.activity, LanguageActivity.class);
                        // false marks this as the start-up flow rather than a visit from the
                        // profile screen.
                        intent.putExtra("from_profile", false);
                        activity.startActivity(intent);
                    } else {
                        SplashActivity welcomeSource = SplashNavigator.this.activity;
                        welcomeSource.startActivity(new Intent(welcomeSource, WelcomeActivity.class));
                    }
                }
                // Runs after every branch, so the splash is never left on the back stack.
                SplashNavigator.this.activity.finish();
            }
        });
    }
}
