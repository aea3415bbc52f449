/*
 * First screen, offering a choice between login and creating an account. It hides the action bar,
 * shows its layout edge to edge, and attaches ButtonClickListener with 0 to the login button and 1
 * to the new-account button. Views are fetched through findCachedViewById, which looks each id up
 * only once.
 */
package com.gartanex.tapandgo.ui.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WelcomeActivity extends BaseActivity {
    public HashMap findViewCache;

    /**
     * Searches with findViewById on the first request for an id and keeps the result in the map. A
     * null result is searched again on later calls, so calls made before setContentView are
     * retried.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }

        View view = (View) findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so hiding it is
        // skipped in that case instead of failing.
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_welcome);
        ConstraintLayout layout = (ConstraintLayout) findCachedViewById(ViewIds.lyWelcome);
        Intrinsics.checkNotNullExpressionValue(layout, "lyWelcome");
        setEdgeToEdgeScreen(layout);
        ((MaterialButton) findCachedViewById(ViewIds.btnLogin)).setOnClickListener(new ButtonClickListener(0, this));
        ((MaterialButton) findCachedViewById(ViewIds.btnNewAccount)).setOnClickListener(new ButtonClickListener(1, this));
    }
}
