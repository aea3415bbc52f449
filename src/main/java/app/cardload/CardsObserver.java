/*
 * Drives the loading of the card list on the card load balance screen from each Result. Ordinal 0
 * passes the data list to populateCardRadios and hides the progress bar, and 2 shows the bar.
 * Ordinal 1 hides the bar and shows the message in a dialog with an OK button. A null Result is
 * ignored.
 */
package app.cardload;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import app.ids.ViewIds;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CardsObserver<T> implements Observer {
    public final CardLoadBalanceActivity activity;

    @Override
    public void onChanged(Object t) {
        Result result = (Result) t;
        if (result != null) {
            // The status ordinal, not a name, picks the branch, so the mapping follows the enum's
            // declaration order.
            switch (result.getStatus().ordinal()) {
                case 0:
                    CardLoadBalanceActivity cardActivity = this.activity;
                    Object data = result.getData();
                    // A success without data throws NullPointerException before the radios are
                    // filled or the bar is hidden, so the bar stays as it was.
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    CardLoadBalanceActivity.populateCardRadios(cardActivity, (List)data);
                    ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBarOnGetCards)).hide();
                    break;
                case 2:
                    ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBarOnGetCards)).show();
                    break;
                case 1:
                    ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBarOnGetCards)).hide();
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                    dialogBuilder.setMessage(result.getMessage());
                    // A null listener makes the OK button only dismiss the dialog.
                    dialogBuilder.setPositiveButton(R.string.all_ok, null);
                    dialogBuilder.show();
            }
        }

    }

    public CardsObserver(CardLoadBalanceActivity activity) {
        this.activity = activity;
    }
}
