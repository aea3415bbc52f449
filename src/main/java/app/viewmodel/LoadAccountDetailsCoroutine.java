/*
 * Background step of ProfileViewModel.loadAccountDetails. It reads the account from the view
 * model's AccountRepository and hands it to LoadAccountDetailsResultCoroutine, which is launched
 * on Dispatchers.Main in the view model's scope. create makes a fresh instance tied to the
 * launching scope, and invoke runs it immediately. There is no suspension point, so getAccount
 * blocks the dispatcher chosen by loadAccountDetails, which is Dispatchers.IO.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.ProfileViewModel$getAccountDetails$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    // The view model whose repository is read and whose scope hosts the publishing launch.
    public final ProfileViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadAccountDetailsCoroutine getAccountDetailsCoroutine = new LoadAccountDetailsCoroutine(viewModel, completion);
        getAccountDetailsCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) getAccountDetailsCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAccountDetailsCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume, so no read happens after a failed start.
        ResultKt.throwOnFailure(result);
        // getAccount runs before the inner launch, so the repository read completes on this
        // dispatcher and only the publishing step moves to Dispatchers.Main.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadAccountDetailsResultCoroutine(this, viewModel.accountRepository.getAccount(), null));
        return Unit.INSTANCE;
    }

    // Arity 2 covers the scope and continuation parameters of Function2.
    public LoadAccountDetailsCoroutine(ProfileViewModel profileViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = profileViewModel;
    }
}
