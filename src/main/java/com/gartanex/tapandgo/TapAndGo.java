/*
 * Application entry point: it sets up logging and Dagger injection, then copies the saved session
 * token and language from default shared preferences into static fields that the rest of the app
 * reads.
 */
package com.gartanex.tapandgo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import app.di.AppInjector;
import app.util.AppLogTree;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class TapAndGo extends MultiDexApplication implements HasActivityInjector {

    /**
     * Must be set before activityInjector is called; while it is still null, that method throws an
     * uninitialized-property exception instead of returning null.
     */
    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjectorActivity;

    // Dagger
    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        DispatchingAndroidInjector<Activity> injector = dispatchingAndroidInjectorActivity;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjectorActivity");
            throw null;
        }
        return injector;
    }

    // Shared Preference
    public static String token = "";
    /**
     * Both static fields start empty and are filled once in onCreate, so readers never see null,
     * even before then.
     */
    public static String language = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Planted before configure so that anything logged during injection setup already reaches
        // AppLogTree.
        Timber.plant(new AppLogTree());

        AppInjector.INSTANCE.configure(this);

        // Init Shared Preference
        SharedPreferences spToken = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkExpressionValueIsNotNull(spToken, "PreferenceManager.getDef…ltSharedPreferences(this)");
        // With the "" default, a missing token becomes an empty string rather than null.
        String storedToken = spToken.getString("token", "");
        if (storedToken == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        token = storedToken;

        SharedPreferences spLanguage = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkExpressionValueIsNotNull(spLanguage, "PreferenceManager.getDef…ltSharedPreferences(this)");
        // Read with a null default and turned into "" on the next line, so a missing language also
        // ends up empty.
        String storedLanguage = spLanguage.getString("langauge", null);
        language = storedLanguage != null ? storedLanguage : "";
    }

}
