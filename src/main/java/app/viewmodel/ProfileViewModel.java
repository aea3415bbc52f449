/*
 * Serves the profile screen. loadAccountDetails reads the account through
 * LoadAccountDetailsCoroutine on Dispatchers.IO and posts it to accountData on the main thread,
 * while logout hands off to the repository. accountData is a read-only view of _accountData, the
 * holder the publishing coroutine writes.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.model.Ticket;

import app.repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class ProfileViewModel extends ViewModel {
    /**
     * Set by LoadAccountDetailsResultCoroutine on the main thread with the account from
     * getAccount.
     */
    public final MutableLiveData<Account> _accountData;
    public final LiveData<Account> accountData;
    public final AccountRepository accountRepository;
    public final CoroutineScope ioScope;
    public final MutableLiveData<Result<List<Ticket>>> ticketsData;

    public ProfileViewModel(AccountRepository accountRepository, CoroutineScope ioScope) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        // The error message names the argument ioCoroutineScope, not ioScope.
        Intrinsics.checkNotNullParameter(ioScope, "ioCoroutineScope");
        this.accountRepository = accountRepository;
        this.ioScope = ioScope;
        this._accountData = new MutableLiveData<>();
        this.accountData = this._accountData;
        this.ticketsData = new MutableLiveData<>();
    }

    /**
     * Launches on Dispatchers.IO within the view model's scope, so the load is cancelled when the view
     * model is cleared.
     */
    public final void loadAccountDetails() {
        // Each call starts a fresh read, and repeated calls each post their result in turn.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAccountDetailsCoroutine(this, null));
    }

    /**
     * Logs out by clearing the locally stored account data through the repository.
     */
    public final void logout() {
        accountRepository.logout();
    }
}
