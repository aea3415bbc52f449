package app.viewmodel;

import com.gartanex.tapandgo.model.Account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * This step only delivers the account that the outer coroutine already fetched; it does no I/O of
 * its own.
 */
@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.ProfileViewModel$getAccountDetails$1$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountDetailsResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final LoadAccountDetailsCoroutine coroutine;
    public final Account account;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        LoadAccountDetailsResultCoroutine getAccountDetailsResultCoroutine = new LoadAccountDetailsResultCoroutine(coroutine, account, completion);
        getAccountDetailsResultCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) getAccountDetailsResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAccountDetailsResultCoroutine) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        // The account is posted as is, null included, so observers of accountData must handle a
        // missing account.
        coroutine.viewModel._accountData.b(account);
        return Unit.INSTANCE;
    }

    public LoadAccountDetailsResultCoroutine(LoadAccountDetailsCoroutine getAccountDetailsCoroutine, Account account, Continuation completion) {
        super(2, completion);
        this.coroutine = getAccountDetailsCoroutine;
        this.account = account;
    }
}
