/*
 * Applies the theme picked in a choice dialog and stores the picked index in the default shared
 * preferences under "used_theme".
 */
package app.profile.listeners;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.gartanex.tapandgo.ui.profile.ProfileActivity;

import app.ids.LocaleHelper;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int index) {

        // Each index from 0 to 2 applies that theme number and stores the same number; any other
        // index returns early, leaving the dialog open.
        switch (index) {
            case 0:
                LocaleHelper.INSTANCE.applyTheme(0, activity);
                // commit() writes synchronously on the calling thread, so the preference is saved
                // before the dialog is dismissed.
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .putInt("used_theme", 0)
                    .commit();
            break;

            case 1:
                LocaleHelper.INSTANCE.applyTheme(1, activity);
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .putInt("used_theme", 1)
                    .commit();
            break;

            case 2:
                LocaleHelper.INSTANCE.applyTheme(2, activity);
                PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .putInt("used_theme", 2)
                    .commit();
            break;

            default:
            return;
        }
        // Reached only after one of the three handled indexes.
        dialog.dismiss();
    }

    public ThemeChoiceListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
