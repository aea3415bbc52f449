/*
 * Publishing step of an account load. It holds the Account read by LoadAccountDetailsCoroutine and
 * sets it on the owning ProfileViewModel's _accountData. create copies the parent and the account
 * into a new instance bound to the given scope, and invoke starts it at once.
 */
package app.viewmodel;

import com.gartanex.tapandgo.model.Account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.ProfileViewModel$getAccountDetails$1$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountDetailsResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    // Parent step, kept only to reach its ProfileViewModel.
    public final LoadAccountDetailsCoroutine coroutine;
    // The value returned by getAccount, passed to setValue unchanged.
    public final Account account;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadAccountDetailsResultCoroutine getAccountDetailsResultCoroutine = new LoadAccountDetailsResultCoroutine(coroutine, account, completion);
        getAccountDetailsResultCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) getAccountDetailsResultCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAccountDetailsResultCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Runs on Dispatchers.Main, as the parent requests, which setValue needs; observers of
        // accountData then receive this account.
        coroutine.viewModel._accountData.setValue(account);
        return Unit.INSTANCE;
    }

    public LoadAccountDetailsResultCoroutine(LoadAccountDetailsCoroutine coroutine, Account account, Continuation completion) {
        super(2, completion);
        this.coroutine = coroutine;
        this.account = account;
    }
}
