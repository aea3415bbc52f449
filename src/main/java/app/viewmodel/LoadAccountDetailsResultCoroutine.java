package app.viewmodel;

import com.gartanex.tapandgo.model.Account;

import g.a.c0;

/**
 * This step only delivers the account that the outer coroutine already fetched; it does no I/O of
 * its own.
 */
@h0.m.i.a.e(c = "com.gartanex.tapandgo.viewmodel.ProfileViewModel$getAccountDetails$1$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountDetailsResultCoroutine extends h0.m.i.a.h implements h0.o.b.c {
    public c0 scope;
    public final LoadAccountDetailsCoroutine coroutine;
    public final Account account;

    @Override
    public final h0.m.c<h0.k> a(Object obj, h0.m.c<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        LoadAccountDetailsResultCoroutine getAccountDetailsResultCoroutine = new LoadAccountDetailsResultCoroutine(coroutine, account, completion);
        getAccountDetailsResultCoroutine.scope = (c0) obj;
        return (h0.m.c<h0.k>) (h0.m.c) getAccountDetailsResultCoroutine;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return ((LoadAccountDetailsResultCoroutine) (Object) a(obj, (h0.m.c<?>) (h0.m.c) obj2)).c(h0.k.a);
    }

    @Override
    public final Object c(Object obj) {
        h0.m.h.a suspended = h0.m.h.a.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        // The account is posted as is, null included, so observers of accountData must handle a
        // missing account.
        coroutine.viewModel._accountData.b(account);
        return h0.k.a;
    }

    public LoadAccountDetailsResultCoroutine(LoadAccountDetailsCoroutine getAccountDetailsCoroutine, Account account, h0.m.c completion) {
        super(2, completion);
        this.coroutine = getAccountDetailsCoroutine;
        this.account = account;
    }
}
