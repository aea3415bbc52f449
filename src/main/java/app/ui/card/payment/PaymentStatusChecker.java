/*
 * Runs one polling step for a mobile money payment and is posted on the activity's handler. run
 * launches PaymentStatusCheckTask in the activity's lifecycle scope with launchWhenCreated. The
 * task measures the time since the activity's timestamp, which PaymentStatusObserver sets when the
 * payment request succeeds. If the limit has not been reached, it runs the activity's
 * statusPoller. Otherwise it hides the spinner and label, removes statusPoller from the handler,
 * and shows a timeout dialog.
 */
package app.ui.card.payment;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class PaymentStatusChecker implements Runnable {
    public final PaymentMoMOActivity activity;

    @DebugMetadata(c = "com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity$checkPaymentStatus$1$1", f = "PaymentMoMOActivity.kt", l = {}, m = "invokeSuspend")
    final class PaymentStatusCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;

        public PaymentStatusCheckTask(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            PaymentStatusCheckTask task = new PaymentStatusCheckTask(completion);
            task.scope = (CoroutineScope) scope;
            return (Continuation<Unit>) (Continuation) task;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Minutes are truncated. A timestamp 430,000 ms ago gives 7 minutes and times out,
            // while 419,999 ms gives 6 and polls again.
            long elapsedMillis = System.currentTimeMillis() - PaymentStatusChecker.this.activity.timestamp;
            Object[] args = {Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))};
            Timber.i("Interval pass %d", args);
            // Keep polling for up to seven minutes, then give up
            if (TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) < 7) {
                PaymentStatusChecker.this.activity.statusPoller.run();
            } else {
                ((ContentLoadingProgressBar) PaymentStatusChecker.this.activity.findCachedView(ViewIds.progressBar)).hide();
                TextView paymentLabel = (TextView) PaymentStatusChecker.this.activity.findCachedView(ViewIds.txtPaymentLabel);
                Intrinsics.checkNotNullExpressionValue(paymentLabel, "txtPaymentLabel");
                paymentLabel.setVisibility(View.GONE);
                PaymentMoMOActivity activity = PaymentStatusChecker.this.activity;
                Handler handler = activity.handler;
                if (handler != null) {
                    // Only statusPoller is removed. Other callbacks on the handler, the handler
                    // field and the timestamp are left as they are.
                    handler.removeCallbacks(activity.statusPoller);
                }
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(PaymentStatusChecker.this.activity);
                alertDialogBuilder.setMessage("Time out, try again");
                alertDialogBuilder.setPositiveButton(R.string.all_ok, null);
                alertDialogBuilder.show();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((PaymentStatusCheckTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public PaymentStatusChecker(PaymentMoMOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // launchWhenCreated runs the block only once the lifecycle is at least CREATED, and the
        // scope cancels it when the activity is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated(new PaymentStatusCheckTask(null));
    }
}
