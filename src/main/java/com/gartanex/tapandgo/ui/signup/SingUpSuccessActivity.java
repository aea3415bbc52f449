/*
 * Finishes sign-up by logging in with the phone and password from the passed Account. On success
 * it keeps the returned token and opens MainActivity. onCreate registers an observer on the view
 * model's accountResultLive and only then calls viewModel.login. The observer moves the progress
 * bar through LOADING, ERROR and SUCCESS. On success it stores the token both in the static
 * TapAndGo.token and in the default SharedPreferences under "token".
 */
package com.gartanex.tapandgo.ui.signup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.TapAndGo;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;

import app.ids.ViewIds;
import app.viewmodel.RegistrationViewModel;

import dagger.android.AndroidInjection;

import java.util.HashMap;

public final class SingUpSuccessActivity extends BaseActivity {

    /**
     * onCreate reads this right after AndroidInjection.inject, and nothing in this class assigns
     * it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public RegistrationViewModel viewModel;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_up_success);
        getSupportActionBar().hide();
        // The guard is needed because Context.getColor(int) exists only from API 23.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getColor(R.color.colorStatsColor2));
        }
        // The "account" extra is required; without it onCreate throws before the observer or the
        // login is set up.
        Account account = getIntent().getParcelableExtra("account");
        if (account == null) {
            throw new NullPointerException();
        }
        viewModel.accountResultLive.observe(this, new Observer<Result<Account>>() {
            @Override
            public void onChanged(Result<Account> result) {
                // A null Result is ignored, and any status without a case leaves the progress bar
                // as it is.
                if (result == null)
                    return;
                switch (result.getStatus()) {
                    case ERROR: {
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
                        progressBar.hide();
                        String message =
                                result.getMessage() != null ? result.getMessage() : getString(R.string.activity_password_msg_error);
                        showToast(message);
                        break;
                    }
                    case SUCCESS: {
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
                        progressBar.hide();

                        // On SUCCESS the Result's data is assumed to hold an Account, and a null
                        // token throws rather than being saved.
                        String token = result.getData().getToken();
                        if (token == null) {
                            throw new NullPointerException();
                        }
                        TapAndGo.token = token;
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SingUpSuccessActivity.this);
                        // The static field is set first, so the token is usable in memory at once;
                        // apply() writes the preference asynchronously.
                        sharedPreferences.edit().putString("token", TapAndGo.token).apply();
                        // MainActivity is started without finishing this screen.
                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case LOADING: {
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) findCachedView(ViewIds.progressBar);
                        progressBar.show();
                        break;
                    }
                }

            }
        });
        // The login needs the password carried in the parcelled Account; a null password throws
        // before any request is made.
        String password = account.getPassword();
        if (password == null) {
            throw new NullPointerException();
        }
        viewModel.login(account.getPhone(), password);
    }
    /**
     * Same lazy id-to-view cache as the other screens use; a null lookup is stored but re-queried
     * on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
