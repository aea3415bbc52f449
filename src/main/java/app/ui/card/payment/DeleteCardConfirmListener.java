/*
 * Handles the buttons of the delete-card confirmation dialog. The negative button cancels the
 * dialog. The positive button shows the fragment's spinner, registers a DeleteCardObserver for the
 * card code on the view model's boolean LiveData, and launches DeleteCardCoroutine to delete the
 * card. DeleteCardObserver then handles whatever that LiveData emits.
 */
package app.ui.card.payment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelKt;

import app.ids.ViewIds;
import app.viewmodel.CardViewModel;
import app.viewmodel.DeleteCardCoroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeleteCardConfirmListener implements DialogInterface.OnClickListener {

    public final String lastCode;
    public final CardListFragment fragment;

    public DeleteCardConfirmListener(CardListFragment fragment, String lastCode) {
        this.fragment = fragment;
        this.lastCode = lastCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button other than negative and positive returns without effect.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            ((ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2)).show();
            // ContentLoadingProgressBar.show() may delay the display, so the visibility is also
            // set directly to make the spinner appear at once.
            ProgressBar progressBar = (ContentLoadingProgressBar) this.fragment.findCachedView(ViewIds.progressBar2);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar2");
            progressBar.setVisibility(View.VISIBLE);
            CardListFragment cardListFragment = this.fragment;
            String code = this.lastCode;
            // A null lastCode throws a NullPointerException before anything is observed or
            // launched, with the spinner already showing.
            if (code != null) {
                CardViewModel viewModel = cardListFragment.viewModel;
                if (viewModel != null) {
                    // The observer is registered before the delete coroutine starts, so the delete
                    // result is not missed; it replaces the observers of earlier deletes, and the
                    // earlier result is cleared so that it does not reach it.
                    viewModel.booleanLive.removeObservers(cardListFragment.getViewLifecycleOwner());
                    viewModel.getBooleanResult().setValue(null);
                    viewModel.booleanLive.observe(cardListFragment.getViewLifecycleOwner(), new DeleteCardObserver(cardListFragment, code));
                    CardViewModel viewModel2 = this.fragment.viewModel;
                    if (viewModel2 != null) {
                        // The field is final and was checked non-null above, so this inner check
                        // always passes.
                        String deleteCode = this.lastCode;
                        Intrinsics.checkNotNullParameter(deleteCode, "lastCode");
                        if (deleteCode != null) {
                            // The delete runs as a coroutine in the view model's scope on the
                            // IO dispatcher.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteCardCoroutine(viewModel2, deleteCode, null));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
            }
        } else {
            // cancel() also notifies any cancel listener set on the dialog, which dismiss() would
            // not.
            dialog.cancel();
        }
    }
}
