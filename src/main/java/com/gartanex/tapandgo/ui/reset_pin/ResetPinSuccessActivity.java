/*
 * Shows the reset-success screen: it hides the action bar, colors the status bar, applies the
 * edge-to-edge layout and sends the login button to LoginActivity. Views come from a lazily filled
 * id cache.
 */
package com.gartanex.tapandgo.ui.reset_pin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.login.LoginActivity;

import app.ids.ViewIds;

import java.util.HashMap;

public final class ResetPinSuccessActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        // Context.getColor(int) exists only from API 23, so on older devices the status bar keeps
        // its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getColor(R.color.colorStatsColor2));
        }
        setContentView(R.layout.activity_reset_pin_success);
        setEdgeToEdgeScreen((ConstraintLayout) findCachedViewById(ViewIds.lyResetPinSuccess));

        ((MaterialButton) findCachedViewById(ViewIds.btnLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A plain intent with no flags, so LoginActivity is pushed on top of the current
                // back stack.
                startActivity(new Intent(ResetPinSuccessActivity.this, LoginActivity.class));
            }
        });
    }

    /**
     * Same id cache as the other screens: a found view is stored and reused, while a null result
     * is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
