/*
 * Checks on each run whether the pending ticket on the PaymentFragment's view model has its QR
 * code yet, then polls again, stops, or gives up with a timeout dialog. run launches
 * PaymentStatusCheck on the fragment's lifecycle scope with launchWhenStarted, so the check
 * executes only while the fragment is at least started. The check reads and changes
 * fragment.startTime, fragment.handler and fragment.refreshCodeTask, so that state is shared with
 * the fragment.
 */
package app.payment;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class PaymentStatusChecker implements Runnable {

    public final PaymentFragment fragment;

    public PaymentStatusChecker(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new PaymentStatusCheck(null));
    }

    @DebugMetadata(c = "com.gartanex.tapandgo.ui.booking.payment.PaymentDetailsFragment$checkPaymentStatus$1$1", f = "PaymentDetailsFragment.kt", l = {}, m = "invokeSuspend")
    final class PaymentStatusCheck extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;

        PaymentStatusCheck(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation create(Object scope, Continuation completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            PaymentStatusCheck paymentStatusCheck = new PaymentStatusCheck(completion);
            paymentStatusCheck.scope = (CoroutineScope) scope;
            return paymentStatusCheck;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((PaymentStatusCheck) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failure handed in on resumption is rethrown before any check is made.
            ResultKt.throwOnFailure(result);
            // Elapsed time is cut down to whole minutes: after 6 minutes 59 seconds this is 6 and
            // polling goes on; at exactly 7 minutes it is 7 and the timeout branch runs.
            long intervalTime = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - fragment.startTime);
            Timber.i("Interval pass %d", intervalTime);
            // Keep polling while no ticket QR has arrived, for up to 7 minutes
            boolean noTicketYet = fragment.getViewModel().getTempTicket().getTicketQR().length() == 0;
            // Polls again while the QR is empty and under 7 whole minutes have passed; once the QR
            // has arrived it stops quietly, and after 7 minutes without one it times out.
            if (noTicketYet && intervalTime < 7) {
                // The next poll starts when the fragment's task is run directly from inside the
                // coroutine.
                fragment.refreshCodeTask.run();
            } else if (noTicketYet) {
                Handler handler = fragment.handler;
                if (handler != null) {
                    handler.removeCallbacks(fragment.refreshCodeTask);
                }
                // With the handler gone, a later resume does not start polling again.
                fragment.handler = null;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getContext());
                dialogBuilder.setMessage("Time out, try again");
                dialogBuilder.setPositiveButton(R.string.all_ok, null);
                dialogBuilder.show();
            }
            return Unit.INSTANCE;
        }
    }
}
