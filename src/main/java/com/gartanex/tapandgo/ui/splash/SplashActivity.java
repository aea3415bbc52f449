/*
 * Startup screen. It injects dependencies, obtains a RegistrationViewModel, shows its layout edge
 * to edge with the action bar hidden, and schedules a SplashNavigator on the shared MainHandler to
 * run one second later. It also reads the stored theme choice, narrows it to 0, 1 or 2, and
 * applies it together with the stored language through LocaleHelper. The narrowed value is then
 * saved. onDestroy clears the handler's pending work, so the navigator does not run after the
 * screen is gone.
 */
package com.gartanex.tapandgo.ui.splash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ids.LocaleHelper;
import app.ids.ViewIds;
import app.splash.MainHandler;
import app.splash.SplashNavigator;
import app.viewmodel.RegistrationViewModel;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SplashActivity extends BaseActivity {
    public RegistrationViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public HashMap viewCache;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on that shared handler, not only
        // the splash navigator.
        MainHandler.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before viewModelFactory is read, since injection fills it, and before
        // super.onCreate.
        AndroidInjection.inject(this);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        ViewModel model = (new ViewModelProvider(this, factory)).get(RegistrationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
        this.viewModel = (RegistrationViewModel) model;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        int lySplash = ViewIds.lySplash;
        // The same lazy id-to-view cache as the other screens; the lookup works only after
        // setContentView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(lySplash);
        if (view == null) {
            view = this.findViewById(lySplash);
            this.viewCache.put(lySplash, view);
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        Intrinsics.checkNotNullExpressionValue(layout, "lySplash");
        setEdgeToEdgeScreen(layout);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.hide();
        // The navigator runs on the shared handler after 1000 ms unless onDestroy removes it
        // first.
        MainHandler.handler.postDelayed(new SplashNavigator(this), 1000L);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(pref, "PreferenceManager.getDef\u2026ltSharedPreferences(this)");
        // An unset value defaults to 3. Any value other than 0 or 1 takes the inner else branch,
        // so 3 becomes 2, which applyTheme treats as following the system setting.
        int userPreference = pref.getInt("used_theme", 3);
        int theme;
        if (userPreference != 0) {
            if (userPreference != 1) {
                theme = 2;
                LocaleHelper.INSTANCE.applyTheme(2, this);
            } else {
                theme = 1;
                LocaleHelper.INSTANCE.applyTheme(1, this);
            }
        } else {
            theme = 0;
            LocaleHelper.INSTANCE.applyTheme(0, this);
        }

        SharedPreferences savedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(savedPrefs, "PreferenceManager.getDef\u2026ltSharedPreferences(this)");
        SharedPreferences.Editor editor = savedPrefs.edit().putInt("used_theme", theme);
        // commit writes synchronously, unlike the apply() in LocaleHelper; a first run therefore
        // stores 2.
        editor.commit();
    }
}
