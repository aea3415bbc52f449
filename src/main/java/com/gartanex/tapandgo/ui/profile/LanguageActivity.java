package com.gartanex.tapandgo.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.TapAndGo;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.welcome.WelcomeActivity;

import app.ids.LocaleHelper;
import app.ids.ViewIds;

import java.util.HashMap;

/**
 * Language chooser (English, French, Kinyarwanda): saves the choice, applies it, then goes on to
 * the welcome screen at first start or back to the profile when opened from there.
 */
public final class LanguageActivity extends BaseActivity {
    /**
     * Raw map keyed by boxed view id, created on first lookup.
     */
    public HashMap viewCache;
    public boolean fromProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        getSupportActionBar().hide();
        // Without the extra this is false: the screen counts as first start and goes on to
        // welcome.
        fromProfile = getIntent().getBooleanExtra("from_profile", false);

        findCachedViewById(ViewIds.LytEnglish).setOnClickListener(new LanguageClickListener("en"));
        findCachedViewById(ViewIds.lytFrench).setOnClickListener(new LanguageClickListener("fr"));
        findCachedViewById(ViewIds.lytKinyarwanda).setOnClickListener(new LanguageClickListener("rw"));
    }

    /**
     * Stores the language code under the "langauge" key (spelled as everywhere else) and in
     * TapAndGo.language, applies it, then leaves the screen.
     */
    public void chooseLanguage(String code) {
        // commit writes synchronously, so the choice is stored before the language is applied and
        // the screen closes.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("langauge", code).commit();
        TapAndGo.language = code;
        LocaleHelper.INSTANCE.applyLanguage(this);
        if (!fromProfile) {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        // Both paths finish, so this screen never stays on the back stack.
        finish();
    }

    /**
     * Click on a language row.
     */
    final class LanguageClickListener implements View.OnClickListener {
        private final String code;

        LanguageClickListener(String code) {
            this.code = code;
        }

        @Override
        public void onClick(View view) {
            chooseLanguage(code);
        }
    }

    /**
     * Caches views by id to avoid repeated findViewById calls.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null result is stored too, but it reads as a miss, so that id is looked up again on
        // every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
