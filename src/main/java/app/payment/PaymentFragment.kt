/*
 * Takes the payer's mobile number for a TempTicket passed in the arguments, asks PaymentViewModel
 * to book it, and polls the payment status. onCreateView stores the ticket on the view model and
 * creates a Handler. onViewStateRestored, which runs after onCreateView has set viewModel,
 * observes the account, the booking result and the payment status. Polling uses the handler with
 * 5-second delays: refreshCodeTask fetches the status for the ticket code and queues a
 * PaymentStatusChecker. onPause clears the queue, onResume queues the check again, and
 * onDestroyView ends polling by nulling the handler.
 */
package app.payment

import android.app.Activity
import android.os.Handler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.gartanex.tapandgo.R
import app.di.InjectionMarker
import com.gartanex.tapandgo.model.TempTicket
import com.gartanex.tapandgo.ui.booking.BookingFragment
import app.util.MainAction
import app.viewmodel.PaymentViewModel
import javax.inject.Inject
import unnamed.ResultObserver

class PaymentFragment : Fragment(), InjectionMarker {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PaymentViewModel
    /**
     * 0 means polling has not started; onResume resumes polling only when this holds a non-zero
     * value.
     */
    @JvmField var startTime: Long = 0
    @JvmField var handler: Handler? = null

    /**
     * Each run queues a new PaymentStatusChecker, not this runnable itself, and queues nothing
     * once the handler is null.
     */
    @JvmField val refreshCodeTask = Runnable {
        viewModel.getPaymentStatus(getViewModel().tempTicket.code)
        if (null != handler) handler?.postDelayed(PaymentStatusChecker(this@PaymentFragment), 5000L)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observers are added once per view; viewLifecycleOwner drops them when the view is
        // destroyed.
        viewModel.account.observe(
                viewLifecycleOwner,
                MobileMoneyObserver(this)
        )
        // These two observers are the same class and differ only in their first constructor
        // argument.
        viewModel.bookingResultLive.observe(
                viewLifecycleOwner,
                ResultObserver(0, this)
        )
         viewModel.paymentStatusLive.observe(
                viewLifecycleOwner,
                ResultObserver(1, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
        // Pan mode moves the window up to keep the focused field in view.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A new handler is made per view; onDestroyView nulls it, which stops the refresh task
        // from scheduling again. onPause only drops the queued check, and onResume queues it again.
        handler = Handler()
        val tempTicket = arguments!!.getParcelable<TempTicket>("temp_ticket")!!
        // The ticket lives on the view model, so the rest of this class reads and changes it there
        // instead of in a fragment field.
        viewModel.tempTicket = tempTicket
        return inflater.inflate(R.layout.fragment_payment_details, container, false)
    }

    override fun onPause() {
        super.onPause()
        if (null != handler) {
            // Passing null removes every pending callback and message, so both refreshCodeTask and
            // any queued checker are dropped.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling goes on where onPause stopped it while a booking waits for its ticket QR; a null
        // handler means polling has ended.
        if (null != handler && startTime != 0L && getViewModel().tempTicket.ticketQR.isEmpty()) handler?.postDelayed(PaymentStatusChecker(this), 5000L)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        if (null != handler) {
            // removeCallbacks removes only posts of this exact runnable; setting the field to null
            // is what stops refreshCodeTask from queueing another check.
            handler!!.removeCallbacks(refreshCodeTask)
            handler = null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val btnPrevious: Button = requireView().findViewById<Button>(R.id.btnPrevious)
        btnPrevious.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                val bookingFragment = activity!!.supportFragmentManager.findFragmentByTag("new_booking") as BookingFragment

                // Goes back to the booking start with no bundle, so nothing from this screen is
                // passed along.
                bookingFragment.showMode(MainAction.START_BOOKING,null)
            }
        })

        val btnBuyTicket: MaterialButton = requireView().findViewById<MaterialButton>(R.id.btnBuyTicket)
        btnBuyTicket.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                //hide keyboard
                val activity = requireActivity()
                val currentFocus = activity.currentFocus
                // The keyboard is hidden only when some view has focus, using this fragment's view
                // to get the window token.
                if (null != currentFocus) {
                    val imm: InputMethodManager? =
                        activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }

                //get mobile number
                val rbMyMobileMoney: RadioButton = requireView().findViewById<RadioButton>(R.id.rbMyMobileMoney)

                // With the other option chosen, a blank field fails, and so does any untrimmed
                // length other than 10; for example " 0241234567" has 11 characters and is
                // rejected even though its trimmed form has 10.
                if (!rbMyMobileMoney.isChecked) {
                    val mobileNumberField: TextInputEditText = requireView().findViewById<TextInputEditText>(R.id.textInputMobile)
                    if (mobileNumberField.getText().toString().trim().isEmpty()) {
                        mobileNumberField.setError(getString(R.string.fragment_payment_error_enter_correct_mobile_no))
                        return
                    } else if (mobileNumberField.getText().toString().length != 10) {
                        mobileNumberField.setError(getString(R.string.fragment_payment_error_enter_correct_mobile_no))
                        return
                    } else {
                        getViewModel().tempTicket.phone = mobileNumberField.getText().toString()
                    }
                } else {
                    // With the own-account option chosen, the radio button's shown text becomes
                    // the phone number, with no length check.
                    getViewModel().tempTicket.phone = rbMyMobileMoney.getText().toString()
                }

                //all ok, book ticket
                getViewModel().bookTicket()
            }
        })

        //hide payment label
        val txtPaymentLabel: TextView = requireView().findViewById<TextView>(R.id.txtPaymentLabel)
        // The label and the progress bar below are reset to hidden each time a view is created.
        txtPaymentLabel.setVisibility(View.GONE)

        //prepare progressbar
        val progressBar: ContentLoadingProgressBar = requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar)
        progressBar.hide()
    }

    /**
     * Returns the view model set in onCreateView; calling this before then throws, because the
     * lateinit field is still unset.
     */
    fun getViewModel() : PaymentViewModel {
        return  viewModel
    }

    /** Looks a view up in this fragment's layout; null before the view exists. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
