package app.ui.card.payment;

import android.widget.RadioButton;

import app.ids.ViewIds;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import e0.o.f0_2;

import h0.o.c.g_2;

/**
 * Keeps the latest account on the activity and shows its phone on the mobile money option; null
 * values are ignored.
 */
public final class AccountObserver<T> implements f0_2 {
    public final PaymentMoMOActivity activity;

    public AccountObserver(PaymentMoMOActivity paymentMoMOActivity) {
        this.activity = paymentMoMOActivity;
    }

    @Override
    public void a(Object t) {
        Account account = (Account) t;
        if (account != null) {
            this.activity.account = account;
            RadioButton radioButton = (RadioButton) this.activity.findCachedView(ViewIds.rbMyMobileMoney);
            g_2.a(radioButton, "rbMyMobileMoney");
            radioButton.setText(account.getPhone());
        }
    }
}
