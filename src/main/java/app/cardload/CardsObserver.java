package app.cardload;

import androidx.core.widget.ContentLoadingProgressBar;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import app.ids.ViewIds;

import e0.o.f0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Updates card selection from the card list result. A null result changes nothing.
 */
public final class CardsObserver<T> implements f0_2 {
    public final CardLoadBalanceActivity activity;

    @Override
    public void a(Object t) {
        Result result = (Result) t;
        if (result != null) {
            switch (result.getStatus().ordinal()) {
                // The data must be a non-null List. Null throws before any radios are populated.
                case 0:
                    CardLoadBalanceActivity cardActivity = this.activity;
                    Object data = result.getData();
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
                // Shows the result's message in a dialog with an OK button. As the last case it
                // needs no break.
                case 1:
                    ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBarOnGetCards)).hide();
                    d.d.a.b.x.b dialogBuilder = new d.d.a.b.x.b(this.activity);
                    dialogBuilder.a.h = result.getMessage();
                    dialogBuilder.a(R.string.all_ok, null);
                    dialogBuilder.b();
            }
        }

    }

    public CardsObserver(CardLoadBalanceActivity activity) {
        this.activity = activity;
    }
}
