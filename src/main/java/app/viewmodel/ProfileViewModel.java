package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.model.Ticket;

import app.repository.AccountRepository;

import e0.o.e0_2;
import e0.o.n0;

import kotlinx.coroutines.CoroutineScope;
import g.a.o0;

import java.util.List;

/**
 * The ioScope is stored but loadAccountDetails does not use it. ticketsData is created but not
 * written by the code here.
 */
public final class ProfileViewModel extends n0 {
    public final e0_2<Account> _accountData;
    public final LiveData<Account> accountData;
    public final AccountRepository accountRepository;
    public final CoroutineScope ioScope;
    public final e0_2<Result<List<Ticket>>> ticketsData;

    public ProfileViewModel(AccountRepository accountRepository, CoroutineScope ioScope) {
        if (accountRepository == null) {
            h0.o.c.g_2.a("accountRepository");
            throw null;
        } else if (ioScope != null) {
            this.accountRepository = accountRepository;
            this.ioScope = ioScope;
            this._accountData = new e0_2();
            this.accountData = this._accountData;
            this.ticketsData = new e0_2();
        } else {
            h0.o.c.g_2.a("ioCoroutineScope");
            throw null;
        }
    }

    /**
     * Launches on o0.b_3 within the view model's scope, so the load is cancelled when the view
     * model is cleared.
     */
    public final void loadAccountDetails() {
        e0.w.v.a(d0.a.a.a.a.a(this), o0.b_3, null, new LoadAccountDetailsCoroutine(this, null), 2, null);
    }

    /**
     * Logs out by clearing the locally stored account data through the repository.
     */
    public final void logout() {
        accountRepository.logout();
    }
}
