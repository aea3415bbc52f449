package app.ui.card.payment;

import android.os.Handler;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import e0.w.v;

import kotlinx.coroutines.CoroutineScope;

import h0.o.c.g_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.TimeUnit;

/**
 * Runnable posted on the activity handler; each run launches one status check in the activity's
 * lifecycle scope.
 */
public final class PaymentStatusChecker implements Runnable {
    public final PaymentMoMOActivity activity;

    @DebugMetadata(c = "com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity$checkPaymentStatus$1$1", f = "PaymentMoMOActivity.kt", l = {}, m = "invokeSuspend")
    final class PaymentStatusCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;

        public PaymentStatusCheckTask(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            if (completion == null) {
                g_2.a("completion");
                throw null;
            }
            PaymentStatusCheckTask paymentStatusCheckTask = new PaymentStatusCheckTask(completion);
            paymentStatusCheckTask.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) paymentStatusCheckTask;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            v.g(obj);
            // Elapsed time is measured from activity.timestamp, which is set on the first
            // successful payment request.
            long currentTimeMillis = System.currentTimeMillis() - PaymentStatusChecker.this.activity.timestamp;
            Object[] args = {Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis))};
            m0.a.a.d.c("Interval pass %d", args);
            // Keep polling for up to seven minutes, then give up
            if (TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis) < 7) {
                PaymentStatusChecker.this.activity.statusPoller.run();
            } else {
                ((ContentLoadingProgressBar) PaymentStatusChecker.this.activity.findCachedView(ViewIds.progressBar)).hide();
                TextView textView = (TextView) PaymentStatusChecker.this.activity.findCachedView(ViewIds.txtPaymentLabel);
                g_2.a(textView, "txtPaymentLabel");
                textView.setVisibility(8);
                PaymentMoMOActivity paymentMoMOActivity = PaymentStatusChecker.this.activity;
                // The pending poll is removed before the timeout dialog is shown, so no further
                // checks fire after the timeout.
                Handler handler = paymentMoMOActivity.handler;
                if (handler != null) {
                    handler.removeCallbacks(paymentMoMOActivity.statusPoller);
                }
                d.d.a.b.x.b alertDialogBuilder = new d.d.a.b.x.b(PaymentStatusChecker.this.activity);
                alertDialogBuilder.a.h = "Time out, try again";
                alertDialogBuilder.a(R.string.all_ok, null);
                alertDialogBuilder.b();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            // Creates a fresh task for the given scope and runs its body at once.
            return ((PaymentStatusCheckTask) (Object) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public PaymentStatusChecker(PaymentMoMOActivity paymentMoMOActivity) {
        this.activity = paymentMoMOActivity;
    }

    @Override
    public final void run() {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated(new PaymentStatusCheckTask(null));
    }
}
