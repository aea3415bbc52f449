package app.cardload;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import e0.o.f0_2;

/**
 * Stores the latest non-null account on the activity. A null value keeps the previous account.
 */
public final class AccountObserver<T> implements f0_2 {
    public final CardLoadBalanceActivity activity;

    @Override
    public void a(Object value) {
        Account account = (Account)value;
        if (account != null) {
            activity.account = account;
        }
    }

     public AccountObserver(CardLoadBalanceActivity activity) {
       this.activity = activity;
    }
}
