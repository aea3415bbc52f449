/*
 * Shows the form for typing a new PIN twice and moves to ResetPinSuccessActivity when the reset
 * button is tapped. Each of the two input fields gets its own FocusHintListener together with its
 * matching TextInputLayout. All views are read through a lazily filled id cache.
 */
package com.gartanex.tapandgo.ui.reset_pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;

import app.ids.ViewIds;
import app.util.FocusHintListener;

import dagger.android.AndroidInjection;

import java.util.HashMap;

public final class SetNewPinActivity extends BaseActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, the order dagger.android expects for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pin);
        setEdgeToEdgeScreen((ConstraintLayout) findCachedViewById(ViewIds.lySetNewPin));

        getSupportActionBar().hide();

        Window window = getWindow();
        window.setStatusBarColor(getColor(R.color.colorPrimaryDark));

        TextInputEditText textInputPwd = (TextInputEditText) findCachedViewById(ViewIds.textInputPwd);
        TextInputLayout textInputLayoutCardNbr = (TextInputLayout) findCachedViewById(ViewIds.textInputLayoutCardNbr);
        // The new PIN field is paired with textInputLayoutCardNbr and the confirm field below with
        // textInputLayoutCardNbr2; swapping the ids would attach each listener to the other
        // field's layout.
        textInputPwd.setOnFocusChangeListener(new FocusHintListener(textInputPwd, textInputLayoutCardNbr, this));
        TextInputEditText textInputConfirmPwd = (TextInputEditText) findCachedViewById(ViewIds.textInputConfirmPwd);
        TextInputLayout textInputLayoutCardNbr2 = (TextInputLayout) findCachedViewById(ViewIds.textInputLayoutCardNbr2);
        textInputConfirmPwd.setOnFocusChangeListener(new FocusHintListener(textInputConfirmPwd, textInputLayoutCardNbr2, this));

        ((Button) findCachedViewById(ViewIds.btnReset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each tap opens the success screen; this handler reads neither PIN field.
                Intent intent = new Intent(getBaseContext(), ResetPinSuccessActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the cached view for id, and calls findViewById only when the map holds no non-null
     * entry for it.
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
