package app.profile.listeners;

import android.widget.TextView;

import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.profile.ProfileActivity;

import app.ids.ViewIds;

import e0.o.f0_2;

public final class ProfileAccountObserver<T> implements f0_2 {
    public final ProfileActivity activity;

    public ProfileAccountObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        Account account = (Account) obj;
        // A null account closes the screen, since there is nothing to show.
        if (account != null) {
            // The account is kept on the activity as well as being rendered.
            activity.account = account;
            // Both the header and the name row show "first last" joined by a single space.
            String fullName = account.getFirstName() + " " + account.getLastName();
            ((TextView) activity.findViewByIdCached(ViewIds.txtHeaderName)).setText(fullName);
            ((TextView) activity.findViewByIdCached(ViewIds.txtName)).setText(fullName);
            ((TextView) activity.findViewByIdCached(ViewIds.txtPhone)).setText(account.getPhone());
            ((TextView) activity.findViewByIdCached(ViewIds.txtEmail)).setText(account.getEmail());
        } else {
            activity.finish();
        }
    }
}
