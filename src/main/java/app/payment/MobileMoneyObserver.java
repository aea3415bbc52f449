/*
 * Shows the phone number of each observed Account as the label of the mobile-money radio button.
 */
package app.payment;

import android.widget.RadioButton;

import com.gartanex.tapandgo.model.Account;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MobileMoneyObserver implements Observer {

    public final PaymentFragment fragment;

    public MobileMoneyObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Account account = (Account) value;
        RadioButton radioButton = (RadioButton) fragment.findCachedViewById(ViewIds.rbMyMobileMoney);
        Intrinsics.checkNotNullExpressionValue(radioButton, "rbMyMobileMoney");
        // A null value would throw here, because the account is read without a check.
        radioButton.setText(account.getPhone());
    }
}
