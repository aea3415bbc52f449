package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import g.a.o0;

/**
 * This coroutine calls getAccount on the dispatcher it was launched with, then posts the result
 * through a second coroutine.
 */
@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.ProfileViewModel$getAccountDetails$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final ProfileViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        LoadAccountDetailsCoroutine getAccountDetailsCoroutine = new LoadAccountDetailsCoroutine(viewModel, completion);
        getAccountDetailsCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) getAccountDetailsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAccountDetailsCoroutine) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        // getAccount runs before the inner launch, so the repository read completes on this
        // dispatcher and only the publishing step moves to o0.a().
        e0.w.v.a(d0.a.a.a.a.a(viewModel), o0.a(), null, new LoadAccountDetailsResultCoroutine(this, viewModel.accountRepository.getAccount(), null), 2, null);
        return Unit.INSTANCE;
    }

    public LoadAccountDetailsCoroutine(ProfileViewModel profileViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = profileViewModel;
    }
}
