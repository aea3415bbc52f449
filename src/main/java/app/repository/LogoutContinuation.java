/*
 * Coroutine body for the account logout: when run, it clears all rows through the repository's
 * AccountDao and returns Unit. create() binds a new copy to a CoroutineScope and a completion, and
 * invoke() chains create() and invokeSuspend() so the work runs at once. There is no suspension
 * point.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.gartanex.tapandgo.repository.AccountRepository$logout$1",
        f = "AccountRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LogoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final AccountRepository repository;

    public LogoutContinuation(AccountRepository repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LogoutContinuation continuation = new LogoutContinuation(repository, completion);
        // The scope is stored on the new copy, not on this one, so each launch gets its own
        // instance.
        continuation.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before any data is touched.
        ResultKt.throwOnFailure(result);
        repository.accountDao.clearAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is passed as the starting result, so throwOnFailure lets the clearAll step run.
        return ((LogoutContinuation) (Object) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

}
