// Stands in for the class e0.w.v into which the shrinker merged static helpers of several
// libraries: dagger.android.AndroidInjection, dagger.internal.Preconditions,
// dagger.internal.DaggerCollections, kotlinx.coroutines (CoroutineScope, launch), kotlin.LazyKt and
// kotlin.ResultKt.
package e0.w;

import android.app.Activity;

import java.util.LinkedHashMap;

import dagger.android.AndroidInjection;
import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers for injection, null checks, coroutines and lazy values, handed on to their libraries.
 */
public final class v {

    private v() {
    }

    /** AndroidInjection.inject(Activity). */
    public static void a(Activity activity) {
        AndroidInjection.inject(activity);
    }

    /** Preconditions.checkNotNull(T, String). */
    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** CoroutineScope(CoroutineContext). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * launch$default: scope.launch(context, start, block), where the bits of mask mark the arguments
     * left at their defaults (1 context, 2 start). The block is raw, as in launch$default.
     */
    @SuppressWarnings("unchecked")
    public static Job a(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** lazy(Function0). */
    public static <T> h0.c<T> a(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = LazyKt.lazy(initializer);
        return new h0.c<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** DaggerCollections.newLinkedHashMapWithExpectedSize. */
    public static <K, V> LinkedHashMap<K, V> e(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    /** ResultKt.throwOnFailure. */
    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
