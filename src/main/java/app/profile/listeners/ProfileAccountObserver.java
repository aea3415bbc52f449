/*
 * Fills the profile screen from each Account the observed data emits, and closes the screen when
 * an emission is null.
 */
package app.profile.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.profile.ProfileActivity;

import app.ids.ViewIds;

public final class ProfileAccountObserver implements Observer<Account> {
    public final ProfileActivity activity;

    public ProfileAccountObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Account account) {
        if (account != null) {
            // The activity's account field is replaced on every non-null emission, before any view
            // is updated.
            activity.account = account;
            // First and last name are joined with one space; a null part would appear as the text
            // "null".
            String fullName = account.getFirstName() + " " + account.getLastName();
            ((TextView) activity.findViewByIdCached(ViewIds.txtHeaderName)).setText(fullName);
            ((TextView) activity.findViewByIdCached(ViewIds.txtName)).setText(fullName);
            ((TextView) activity.findViewByIdCached(ViewIds.txtPhone)).setText(account.getPhone());
            ((TextView) activity.findViewByIdCached(ViewIds.txtEmail)).setText(account.getEmail());
        } else {
            // A null account finishes the activity instead of showing empty fields.
            activity.finish();
        }
    }
}
