/*
 * After injection, the view model is created and ProfileAccountObserver is attached to accountData
 * before loadAccountDetails is called. The three rows then get click handlers. The theme row opens
 * a single-choice dialog preselected from the saved "used_theme" value. The language row opens
 * LanguageActivity flagged as coming from the profile. Log-out asks for confirmation, then
 * replaces the whole task with the welcome screen. findViewByIdCached keeps each looked-up view in
 * a map that is created on first use.
 */
package com.gartanex.tapandgo.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import app.ids.ViewIds;
import app.profile.listeners.CancelDialogListener;
import app.profile.listeners.ProfileAccountObserver;
import app.profile.listeners.ThemeChoiceListener;
import app.viewmodel.ProfileViewModel;

import dagger.android.AndroidInjection;

import java.util.HashMap;

/**
 * Profile screen: shows the stored account's name, phone and e-mail, and offers the theme,
 * language and log-out rows.
 */
public final class ProfileActivity extends BaseActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public ProfileViewModel viewModel;
    public Account account;
    /**
     * Map from view id to view, filled lazily by findViewByIdCached.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModelFactory is read on the next line, so injection has to come first.
        AndroidInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().hide();

        // The observer is attached before the load starts, so the loaded account reaches it.
        // LiveData also hands the latest value to a newly active observer.
        viewModel.accountData.observe(this, new ProfileAccountObserver(this));
        viewModel.loadAccountDetails();

        findViewByIdCached(ViewIds.lytTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choices 0 light, 1 dark, 2 follow system, as ThemeChoiceListener applies them.
                CharSequence[] themes = {getString(R.string.profile_theme_light),
                        getString(R.string.profile_theme_dark), getString(R.string.profile_theme_system)};
                // When no theme was ever saved, this defaults to 2, so the follow-system item is
                // preselected.
                int current = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).getInt("used_theme", 2);
                new AlertDialog.Builder(ProfileActivity.this)
                        .setTitle(R.string.profile_label_theme)
                        .setSingleChoiceItems(themes, current, new ThemeChoiceListener(ProfileActivity.this))
                        .show();
            }
        });
        findViewByIdCached(ViewIds.lytLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With from_profile set to true, LanguageActivity only finishes after saving
                // instead of opening the welcome screen.
                startActivity(new Intent(ProfileActivity.this, LanguageActivity.class).putExtra("from_profile", true));
            }
        });
        findViewByIdCached(ViewIds.lyLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ProfileActivity.this)
                        .setMessage(R.string.profile_logout_confirmation)
                        .setPositiveButton(R.string.all_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.logout();
                                // Welcome becomes the only screen, so Back cannot return to the
                                // signed-in screens.
                                startActivity(new Intent(ProfileActivity.this, WelcomeActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.all_no, CancelDialogListener.instance)
                        .show();
            }
        });
    }

    public View findViewByIdCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from the map means the id was not looked up yet. A findViewById miss is also
        // stored as null, so that id is searched again on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
