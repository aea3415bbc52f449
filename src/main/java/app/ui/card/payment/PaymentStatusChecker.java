package app.ui.card.payment;

import android.os.Handler;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import e0.o.w;
import e0.w.v;

import g.a.c0;

import h0.o.c.g_2;

import java.util.concurrent.TimeUnit;

/**
 * Runnable posted on the activity handler; each run launches one status check in the activity's
 * lifecycle scope.
 */
public final class PaymentStatusChecker implements Runnable {
    public final PaymentMoMOActivity activity;

    @h0.m.i.a.e(c = "com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity$checkPaymentStatus$1$1", f = "PaymentMoMOActivity.kt", l = {}, m = "invokeSuspend")
    final class PaymentStatusCheckTask extends h0.m.i.a.h implements h0.o.b.c {
        public c0 scope;

        public PaymentStatusCheckTask(h0.m.c completion) {
            super(2, completion);
        }

        @Override
        public final h0.m.c<h0.k> a(Object obj, h0.m.c<?> completion) {
            if (completion == null) {
                g_2.a("completion");
                throw null;
            }
            PaymentStatusCheckTask paymentStatusCheckTask = new PaymentStatusCheckTask(completion);
            paymentStatusCheckTask.scope = (c0) obj;
            return (h0.m.c<h0.k>) (h0.m.c) paymentStatusCheckTask;
        }

        @Override
        public final Object c(Object obj) {
            h0.m.h.a suspended = h0.m.h.a.COROUTINE_SUSPENDED;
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
                ((ContentLoadingProgressBar) PaymentStatusChecker.this.activity.findCachedView(ViewIds.progressBar)).a();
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
            return h0.k.a;
        }

        @Override
        public final Object a(Object obj, Object completion) {
            // Creates a fresh task for the given scope and runs its body at once.
            return ((PaymentStatusCheckTask) (Object) a(obj, (h0.m.c) completion)).c(h0.k.a);
        }
    }

    public PaymentStatusChecker(PaymentMoMOActivity paymentMoMOActivity) {
        this.activity = paymentMoMOActivity;
    }

    @Override
    public final void run() {
        w.a(this.activity).a(new PaymentStatusCheckTask(null));
    }
}
