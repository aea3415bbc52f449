/*
 * Coroutine body that loads the account and hands it to a MutableLiveData. create() makes a copy
 * bound to the CoroutineScope, and invoke() runs that copy at once with a Unit result.
 * invokeSuspend() rethrows a failed result, then posts repository.getAccount() to the callback.
 * Observers therefore receive the account after the value is posted, not within this call.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.gartanex.tapandgo.repository.AccountRepository$getProfileDetails$1",
        f = "AccountRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProfileDetailsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final AccountRepository repository;
    // This is the LiveData that receives the account. It is passed on unchanged to every copy made
    // by create().
    public final MutableLiveData callback;

    public ProfileDetailsContinuation(AccountRepository repository, MutableLiveData callback, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ProfileDetailsContinuation continuation = new ProfileDetailsContinuation(repository, callback, completion);
        continuation.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // postValue is used instead of setValue, so this step can run off the main thread. The
        // observers are notified later on the main thread.
        callback.postValue(repository.getAccount());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast is needed because create() is typed to return Continuation<Unit>.
        return ((ProfileDetailsContinuation) (Object) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

}
