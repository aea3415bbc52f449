/*
 * Runs one timeout check for payment polling when posted to the activity's handler. It launches a
 * coroutine in the activity's lifecycle scope that measures the minutes elapsed since startTime.
 * Under seven minutes it runs the activity's pollRunnable again. Otherwise it hides the progress
 * bar and payment label, removes pending pollRunnable callbacks and shows a time-out dialog.
 */
package app.cardload;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import app.ids.ViewIds;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class PaymentTimeoutChecker implements Runnable {
    public final CardLoadBalanceActivity activity;

    @Override
    public final void run() {

        @DebugMetadata(
                c = "com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity$checkPaymentStatus$1$1",
                f = "CardLoadBalanceActivity.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class CheckPaymentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            // create fills this with the scope it is given, and invokeSuspend never reads it.
            public CoroutineScope scope;

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                if (completion == null) {
                    Intrinsics.throwJavaNpe("completion");
                    throw null;
                } else {
                    // create builds a new instance bound to the given completion and stores the
                    // scope in it. invoke chains create with invokeSuspend.
                    CheckPaymentCoroutine res = new CheckPaymentCoroutine(completion);
                    res.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) res;
                }
            }

            @Override
            public final Object invoke(Object value, Object data) {
                return ((CheckPaymentCoroutine) (Object) this.create(value, (Continuation) data)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object res) {
                // This rethrows if the coroutine was resumed with a failure. Otherwise the body
                // runs to its end without suspending.
                ResultKt.throwOnFailure(res);

                // toMinutes truncates, so 6 minutes 59 seconds gives 6 and polling continues until
                // seven full minutes have passed. If startTime is still 0, the difference is the
                // whole epoch time and the check times out at once.
                long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - PaymentTimeoutChecker.this.activity.startTime);
                Object[] args = new Object[]{elapsedMinutes};
                Timber.i("Interval pass %d", args);

                // Keep polling for up to 7 minutes, then give up
                if (elapsedMinutes < 7) {
                    // pollRunnable belongs to the activity, and this class only runs it again.
                    PaymentTimeoutChecker.this.activity.pollRunnable.run();
                } else {
                    ((ContentLoadingProgressBar) PaymentTimeoutChecker.this.activity.findCachedView(ViewIds.progressBar)).hide();
                    TextView paymentLabel = (TextView)PaymentTimeoutChecker.this.activity.findCachedView(ViewIds.txtPaymentLabel);
                    Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "txtPaymentLabel");
                    paymentLabel.setVisibility(View.GONE);
                    CardLoadBalanceActivity cardActivity = PaymentTimeoutChecker.this.activity;
                    Handler pollHandler = cardActivity.pollHandler;
                    if (pollHandler != null) {
                        // Only pollRunnable callbacks are removed; other messages stay queued, and
                        // the handler itself is kept.
                        pollHandler.removeCallbacks(cardActivity.pollRunnable);
                    }

                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(PaymentTimeoutChecker.this.activity);
                    // The message is a literal rather than a string resource, so it does not
                    // follow the app's translations.
                    dialogBuilder.setMessage("Time out, try again");
                    dialogBuilder.setPositiveButton(R.string.all_ok, null);
                    dialogBuilder.show();
                }

                return Unit.INSTANCE;
            }

            CheckPaymentCoroutine(Continuation completion) {
                super(2, completion);
            }
        }

        // launchWhenCreated runs the block only while the activity is at least CREATED and
        // suspends it otherwise. The lifecycle scope cancels it when the activity is destroyed.
        LifecycleOwnerKt.getLifecycleScope(PaymentTimeoutChecker.this.activity).launchWhenCreated(new CheckPaymentCoroutine(null));
    }

    public PaymentTimeoutChecker(CardLoadBalanceActivity activity) {
        this.activity = activity;
    }
}
