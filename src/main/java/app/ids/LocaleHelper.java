/*
 * Applies the user's stored language and night-mode choice to a context. applyLanguage reads the
 * language code from the default shared preferences and uses "en" when it is empty. It writes the
 * resolved code back, then sets it as the process default locale and on the context's resource
 * configuration. applyTheme maps an int choice to an AppCompat night mode and then calls
 * applyLanguage, so every theme change also reapplies the language.
 */
package app.ids;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleHelper {
    /**
     * Single shared instance: the class keeps no state of its own, so callers go through INSTANCE.
     */
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public final void applyLanguage(Context context) {
        String langCode;
        // A missing key also reads as "", so both an absent and an empty preference resolve to
        // "en".
        if (Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(context).getString("langauge", ""), "")) {
            langCode = "en";
        } else {
            langCode = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("langauge", "");
        }

        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Writing the resolved code back means a first run stores "en", so later reads find a
        // value; apply() saves asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putString("langauge", langCode);
        editor.apply();
        Context localizedContext;
        Configuration config;
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = new Locale(langCode);
            // setDefault changes the locale for the whole process, so later Locale.getDefault()
            // callers, such as the ticket date formatting, see the new language.
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            config = resources.getConfiguration();
            config.setLocale(locale);
            // The localized context is not returned, so the resources are updated in place too.
            localizedContext = context.createConfigurationContext(config);
            Intrinsics.checkNotNullExpressionValue(localizedContext, "context.createConfigurationContext(configuration)");
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            locale = new Locale(langCode);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    public final void applyTheme(int theme, Context context) {
        // 0 = light, 1 = dark, anything else follows the system setting
        int nightMode;
        if (theme != 0) {
            if (theme != 1) {
                nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            } else {
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
            }
        } else {
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        }

        // The night mode is set for the whole app, and AppCompat may recreate running activities
        // whose mode changes.
        AppCompatDelegate.setDefaultNightMode(nightMode);
        applyLanguage(context);
    }
}
