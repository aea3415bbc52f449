/*
 * Handles the result of deleting a card from CardListFragment. On an ordinal 0 result, it empties
 * the fragment's card views, asks the view model to reload the cards, hides the spinner, and
 * resets the stored name under the given preference key to "My Card". Ordinal 1 hides the spinner
 * and shows the result's message, or a fallback, as a toast. Ordinal 2 shows the spinner. The key
 * is the card code that DeleteCardConfirmListener passes in.
 */
package app.ui.card.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;
import app.viewmodel.CardViewModel;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCardObserver<T> implements Observer {
    public final String key;
    public final CardListFragment fragment;

    public DeleteCardObserver(CardListFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onChanged(Object value) {
        Result result = (Result) value;
        if (result != null) {
            int status = result.getStatus().ordinal();
            if (status == 0) {
                // The view list is emptied before getMyCards is called. CardListObserver clears it
                // again before rebuilding it from a card-list result.
                this.fragment.cardViews.clear();
                CardViewModel viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    viewModel.getMyCards();
                    ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).hide();
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String prefKey = this.key;
                    Intrinsics.checkNotNullParameter(prefKey, "key");
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDef\u2026ltSharedPreferences(this)");
                    // The entry is overwritten rather than removed, so "My Card" stays stored
                    // under the deleted card's code. commit writes synchronously.
                    defaultSharedPreferences.edit().putString(prefKey, "My Card").commit();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (status == 1) {
                ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).hide();
                // The fallback text is the card-detail fetch error string, the same one
                // CardListObserver uses.
                Toast toast = result.getMessage() == null ? Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.fragment_load_card_error_fetch_card_detail), Toast.LENGTH_LONG) : Toast.makeText(this.fragment.getActivity(), result.getMessage(), Toast.LENGTH_LONG);
                toast.show();
            } else if (status == 2) {
                ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).show();
            }
        }
    }
}
