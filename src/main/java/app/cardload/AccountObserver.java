/*
 * Keeps the activity's account field in step with the latest non-null Account the observed data
 * delivers; a null value leaves the previous account in place.
 */
package app.cardload;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import androidx.lifecycle.Observer;

public final class AccountObserver<T> implements Observer {
    public final CardLoadBalanceActivity activity;

    @Override
    public void onChanged(Object value) {
        Account account = (Account)value;
        if (account != null) {
            activity.account = account;
        }
    }

     public AccountObserver(CardLoadBalanceActivity activity) {
       this.activity = activity;
    }
}
