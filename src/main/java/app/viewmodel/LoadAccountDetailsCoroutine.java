package app.viewmodel;

import g.a.c0;
import g.a.o0;

/**
 * This coroutine calls getAccount on the dispatcher it was launched with, then posts the result
 * through a second coroutine.
 */
@h0.m.i.a.e(c = "com.gartanex.tapandgo.viewmodel.ProfileViewModel$getAccountDetails$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountDetailsCoroutine extends h0.m.i.a.h implements h0.o.b.c {
    public c0 scope;
    public final ProfileViewModel viewModel;

    @Override
    public final h0.m.c<h0.k> a(Object obj, h0.m.c<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        LoadAccountDetailsCoroutine getAccountDetailsCoroutine = new LoadAccountDetailsCoroutine(viewModel, completion);
        getAccountDetailsCoroutine.scope = (c0) obj;
        return (h0.m.c<h0.k>) (h0.m.c) getAccountDetailsCoroutine;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return ((LoadAccountDetailsCoroutine) (Object) a(obj, (h0.m.c<?>) (h0.m.c) obj2)).c(h0.k.a);
    }

    @Override
    public final Object c(Object obj) {
        h0.m.h.a suspended = h0.m.h.a.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        // getAccount runs before the inner launch, so the repository read completes on this
        // dispatcher and only the publishing step moves to o0.a().
        e0.w.v.a(d0.a.a.a.a.a(viewModel), o0.a(), null, new LoadAccountDetailsResultCoroutine(this, viewModel.accountRepository.getAccount(), null), 2, null);
        return h0.k.a;
    }

    public LoadAccountDetailsCoroutine(ProfileViewModel profileViewModel, h0.m.c completion) {
        super(2, completion);
        this.viewModel = profileViewModel;
    }
}
