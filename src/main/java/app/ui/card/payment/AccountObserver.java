/*
 * Keeps the mobile money payment screen in step with the user's account. Each non-null Account is
 * stored on the activity, and its phone number becomes the text of the mobile money radio button.
 * Null values are ignored.
 */
package app.ui.card.payment;

import android.widget.RadioButton;

import app.ids.ViewIds;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AccountObserver<T> implements Observer {
    public final PaymentMoMOActivity activity;

    public AccountObserver(PaymentMoMOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Account account = (Account) t;
        if (account != null) {
            this.activity.account = account;
            RadioButton radioButton = (RadioButton) this.activity.findCachedView(ViewIds.rbMyMobileMoney);
            Intrinsics.checkNotNullExpressionValue(radioButton, "rbMyMobileMoney");
            radioButton.setText(account.getPhone());
        }
    }
}
