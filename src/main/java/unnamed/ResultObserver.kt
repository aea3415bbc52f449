/*
 * Observes Result values and drives a PaymentFragment's views, with kind choosing one of two
 * handlers. Kind 0 moves the payment label, progress bar and buy button through loading, error and
 * success states. On success it stores the returned code, requests its payment status and
 * schedules a PaymentStatusChecker after 5000 ms. Kind 1 stops the fragment's refresh task, stores
 * the QR output and switches the "new_booking" BookingFragment into DOWNLOAD mode. Kind 1 also
 * clears the shared handler, so later kind 0 successes no longer schedule a check.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartanex.tapandgo.R
import app.ids.ViewIds
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.database.Status
import com.gartanex.tapandgo.model.Ticket
import com.gartanex.tapandgo.ui.booking.BookingFragment
import app.payment.PaymentFragment
import app.payment.PaymentStatusChecker
import app.util.MainAction
import java.net.HttpURLConnection

/**
 * For kinds 0 and 1, owner must be a PaymentFragment, or the cast in onChanged throws
 * ClassCastException.
 */
class ResultObserver<T>(
    val kind: Int,
    val owner: Any
) : Observer<T?> {

    public override fun onChanged(t: T?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores a null value entirely; no view is touched.
                val res = t as Result<Ticket>?
                if (res != null) {
                    val fragment = owner as PaymentFragment
                    when (res.status) {
                        Status.SUCCESS -> {
                            with(fragment) {
                                val paymentLabel = findCachedViewById(ViewIds.txtPaymentLabel) as TextView
                                paymentLabel.text = getString(R.string.payment_fragment_payment_msg)

                                // A startTime of 0 means unset, so only the first success records
                                // it, while bookingStartTime is overwritten on every success.
                                if (startTime == 0L) startTime = System.currentTimeMillis()
                                getViewModel().tempTicket.bookingStartTime = System.currentTimeMillis()

                                val temp = getViewModel().tempTicket
                                // data must be non-null on SUCCESS or the !! throws; the same code
                                // is stored and passed to getPaymentStatus.
                                temp.code = res.data!!.code
                                getViewModel().getPaymentStatus(res.data.code)

                                // If handler is null nothing is scheduled; otherwise
                                // PaymentStatusChecker runs 5000 ms later on the handler's thread.
                                handler?.postDelayed(PaymentStatusChecker(fragment), 5000L)
                            }
                        }
                        Status.ERROR -> {
                            with(fragment) {
                                val paymentLabel = findCachedViewById(ViewIds.txtPaymentLabel) as TextView
                                // Undoes the LOADING state: label hidden, buy button back, spinner
                                // hidden, then the message is shown in a dialog whose OK button
                                // only dismisses it.
                                paymentLabel.visibility = View.GONE
                                val buyButton = findCachedViewById(ViewIds.btnBuyTicket) as MaterialButton
                                buyButton.visibility = View.VISIBLE
                                (findCachedViewById(ViewIds.progressBar) as ContentLoadingProgressBar).hide()
                                MaterialAlertDialogBuilder(requireActivity()).setMessage(res.message).setPositiveButton(R.string.all_ok, null).show()
                            }
                        }
                        Status.LOADING -> {
                            with(fragment) {
                                val paymentLabel = findCachedViewById(ViewIds.txtPaymentLabel) as TextView
                                paymentLabel.visibility = View.VISIBLE
                                paymentLabel.text = getString(R.string.fragment_payment_statu_connecting_msg)
                                (findCachedViewById(ViewIds.progressBar) as ContentLoadingProgressBar).show()
                                val buyButton = findCachedViewById(ViewIds.btnBuyTicket) as MaterialButton
                                // INVISIBLE rather than GONE keeps the button's space in the
                                // layout, so nothing shifts while the request runs.
                                buyButton.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
            1 -> {
                // Unlike kind 0 there is no null check, so a null value makes this cast throw.
                val res = t as Result<Ticket>
                val fragment = owner as PaymentFragment
                when (res.status) {
                    Status.SUCCESS -> {
                        (fragment.findCachedViewById(ViewIds.progressBar) as ContentLoadingProgressBar).hide()
                        // Removes any pending refreshCodeTask so no refresh runs after a
                        // successful result.
                        fragment.handler?.removeCallbacks(fragment.refreshCodeTask)
                        val temp = fragment.getViewModel().tempTicket
                        // Both data and its output must be non-null on SUCCESS, or the !! throws.
                        temp.ticketQR = res.data!!.output!!

                        // open booking mode qr fragment
                        val qrArgs = Bundle()
                        // The whole result ticket goes into the Bundle under the key "ticket".
                        qrArgs.putParcelable("ticket", res.data)
                        val activity = fragment.activity!!
                        // The activity must hold a BookingFragment tagged "new_booking"; if none
                        // is found, the cast of null throws.
                        val downloadQRFragment = activity.supportFragmentManager.findFragmentByTag("new_booking") as BookingFragment
                        downloadQRFragment.showMode(MainAction.DOWNLOAD, qrArgs)
                        // After this, handler?.postDelayed in kind 0 is a no-op, so no more status
                        // checks are scheduled.
                        fragment.handler = null
                    }
                    Status.ERROR -> {
                        // A 403 error is passed over silently: the spinner stays as it is and no
                        // dialog appears. Any other code hides the spinner and shows the message.
                        if (res.code != HttpURLConnection.HTTP_FORBIDDEN) {
                            (fragment.findCachedViewById(ViewIds.progressBar) as ContentLoadingProgressBar).hide()
                            MaterialAlertDialogBuilder(fragment.requireActivity()).setMessage(res.message).setPositiveButton(R.string.all_ok, null).show()
                        }
                    }
                    // LOADING only shows the spinner and leaves the label and buy button
                    // unchanged.
                    Status.LOADING -> (fragment.findCachedViewById(ViewIds.progressBar) as ContentLoadingProgressBar).show()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
