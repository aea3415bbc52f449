/*
 * Reacts to each Result of registering a card, using the third progress bar on the register-card
 * screen. Ordinal 0 asks the activity's view model for the card list, toasts confirmation and
 * finishes; ordinal 1 toasts an error and finishes; ordinal 2 keeps the spinner shown. Because the
 * raw Observer is implemented, each value arrives as Object and is cast to Result.
 */
package app.register.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.ui.register_card.RegisterCardActivity;

import app.ids.ViewIds;

import app.viewmodel.CardViewModel;

import androidx.lifecycle.Observer;

public final class RegisterCardResultObserver<T> implements Observer {
    public final RegisterCardActivity activity;

    public RegisterCardResultObserver(RegisterCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Result result = (Result) value;
        ((ContentLoadingProgressBar) activity.findViewCached(ViewIds.progressBar3)).show();
        if (result == null) {
            return;
        }
        ProgressBar progressBar = (ContentLoadingProgressBar) activity.findViewCached(ViewIds.progressBar3);
        progressBar.setVisibility(View.VISIBLE);

        // Ordinals other than 0, 1 and 2 fall through with the spinner still visible and the
        // activity left open.
        int status = result.getStatus().ordinal();
        if (status != 0) {
            if (status == 1) {
                ((ContentLoadingProgressBar) activity.findViewCached(ViewIds.progressBar3)).hide();
                if (result.getMessage() == null) {
                    // A null message uses the stock fetch-card error in a long toast, while a
                    // supplied message is shown in a short toast.
                    Toast.makeText(activity, activity.getString(R.string.fragment_load_card_error_fetch_card_detail), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both ordinal 0 and ordinal 1 finish the activity, so the screen closes after
                // either outcome.
                activity.finish();
                return;
            }
            if (status == 2) {
                ((ContentLoadingProgressBar) activity.findViewCached(ViewIds.progressBar3))
                    .show();
                return;
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            CardViewModel cardViewModel = activity.viewModel;
            // getMyCards() is called before the spinner is hidden; nothing it returns is read
            // here.
            cardViewModel.getMyCards();
            ((ContentLoadingProgressBar) activity.findViewCached(ViewIds.progressBar3)).hide();
            Toast.makeText(activity, activity.getString(R.string.fragment_load_balance_card_registered_success), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
