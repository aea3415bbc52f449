/*
 * Lets the user pick one of their saved cards or type another card number, then opens a dialog to
 * choose a mobile money number and an amount, and asks CardViewModel to run a top-up while showing
 * "Connecting...". Card and account data arrive through LiveData observers from app.cardload,
 * which call back into the activity through populateCardRadios, findCachedView and its public
 * fields. Status polling shares pollHandler, pollRunnable and cardCode with those observers, and
 * onDestroy tears the handler down. The account must be set before the dialog opens, because the
 * dialog reads account.phone.
 */
package com.gartanex.tapandgo.ui.loading_card

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.Account
import com.gartanex.tapandgo.model.CardDetail
import com.gartanex.tapandgo.ui.base.BaseActivity
import app.cardload.AccountObserver
import app.cardload.CardsObserver
import app.cardload.PaymentObserver
import app.cardload.PaymentTimeoutChecker
import app.cardload.TransactionStatusObserver
import app.viewmodel.CardViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.getMyCardsFromLocal
import dagger.android.AndroidInjection
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

class CardLoadBalanceActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled by AndroidInjection.inject in onCreate; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ProfileViewModel
    lateinit var viewModelCard: CardViewModel
    lateinit var account: Account

    private lateinit var mobileMoneyDialog: Dialog
    private lateinit var rbMyMobileMoney: RadioButton
    private lateinit var rbOtherMobileMoney: RadioButton
    private lateinit var mobileInput: EditText
    private lateinit var amountInput: EditText

    private var cardNumber: String = ""
    private var amount: String = ""
    private var mobileNumber: String = ""
    /**
     * Read by pollRunnable; if the runnable fires before anything assigns it, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardCode : String
    @JvmField var startTime: Long = 0L
    @JvmField var pollHandler: Handler? = null
    /**
     * Polls once and schedules a PaymentTimeoutChecker 5 seconds later, which polls again until
     * 7 minutes have passed; once pollHandler is set to null, the safe call stops further
     * scheduling after the run that is already pending.
     */
    @JvmField val pollRunnable: Runnable = Runnable {
        viewModelCard.getCardTransactionStatus(cardCode)
        // schedule next poll in 5 seconds
        pollHandler?.postDelayed(PaymentTimeoutChecker(this), 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because both ViewModelProvider calls below read
        // viewModelFactory.
        AndroidInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
        viewModelCard = ViewModelProvider(this, viewModelFactory).get(CardViewModel::class.java)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_load_balance)
        createCustomActionBar(true, true)
        // Created on the main thread, so its posted runnables run there, where view and LiveData
        // work is allowed.
        pollHandler = Handler()

        findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            try {
                val radioGroup = findViewById<RadioGroup>(R.id.radioGroupCard)
                // With no button checked, checkedRadioButtonId is -1 and the lookup gives null, so
                // reading its text throws and control lands in the catch below.
                val selectedRadioButton = findViewById<RadioButton>(radioGroup.checkedRadioButtonId)

                val isOtherCard = selectedRadioButton.text == this.getString(R.string.activity_card_loading_other_tab_amp_go_card)

                if (isOtherCard) {
                    val otherCardInput = findViewById<TextInputEditText>(R.id.textInputCardno)
                    if (otherCardInput.text.toString().trim().isEmpty()) {
                        findViewById<TextInputEditText>(R.id.textInputCardno).error =
                            getString(R.string.fragment_payment_error_enter_correct_card_no)
                        return@setOnClickListener
                    } else {
                        this.showMobileMoneyDialog(R.layout.payment_sheet_mobile_money)
                        // The dialog only shows here, and Send can't be tapped until this handler
                        // returns, so cardNumber is set before onClick reads it.
                        cardNumber = findViewById<TextInputEditText>(R.id.textInputCardno).text.toString()
                    }
                } else {
                    this.showMobileMoneyDialog(R.layout.payment_sheet_mobile_money)
                    // Keeps the text before the first hyphen: a button labelled "1234 - My card"
                    // gives "1234 " with its trailing space.
                    cardNumber = selectedRadioButton.text.toString().split("-")[0]
                }
            } catch (t: Throwable) {
                Sentry.captureException(t)
                // Cards or account not loaded yet: the user can submit again once they have.
                showToastResource(R.string.activity_password_msg_error)
            }
        }

        // The cards are read off the main thread; they reach the screen through cardDetailsLive
        // and its CardsObserver.
        viewModelCard.viewModelScope.launch(Dispatchers.IO) {
            viewModelCard.getMyCardsFromLocal()
        }
        viewModel.loadAccountDetails()
        // With this activity as lifecycle owner, each observer gets updates only while the
        // activity is started and is removed on destroy.
        viewModelCard.cardDetailsLive.observe(this, CardsObserver<Any>(this))
        viewModelCard.paymentStatusLive.observe(this, PaymentObserver<Any>(this))
        viewModelCard.transactionStatusLive.observe(this, TransactionStatusObserver<Any>(this))
        viewModel.accountData.observe(this, AccountObserver<Any>(this))
    }

    /**
     * Looks a view up in the activity's content; app.cardload's observers use it.
     */
    fun findCachedView(viewId: Int): View? = findViewById(viewId)

    private fun createCardRadioButtons(cardDetails: List<CardDetail>) {
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroupCard)
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        // The values are pixels, not dp. One params object is shared by every button added below.
        params.setMargins(16, 16, 16, 16)
        for (cardDetail in cardDetails) {
            val radioButton = RadioButton(this)
            radioButton.layoutParams = params
            // the card's saved name, or the default label when none was stored
            val cardName = PreferenceManager.getDefaultSharedPreferences(baseContext)
                .getString(cardDetail.card.lastCode, getString(R.string.txt_mycard))!!
            radioButton.text = "${cardDetail.card.lastCode} - $cardName"
            radioGroup.addView(radioButton)
        }
        val otherCardButton = RadioButton(this)
        otherCardButton.layoutParams = params
        otherCardButton.text = getString(R.string.activity_card_loading_other_tab_amp_go_card)
        radioGroup.addView(otherCardButton)
        // Shown together with the radio list, so the card number field is visible once the cards
        // have loaded.
        findViewById<TextInputLayout>(R.id.textInputLayoutOtherCard).visibility = View.VISIBLE
        (radioGroup.getChildAt(0) as RadioButton).isChecked = true
    }

    private fun showMobileMoneyDialog(layout: Int) {
        // Each submit builds a new Dialog and rebinds the lateinit view fields, so onClick always
        // works on the most recently opened dialog.
        mobileMoneyDialog = Dialog(this)
        mobileMoneyDialog.setContentView(layout)
        val btnSendMoney = mobileMoneyDialog.findViewById<Button>(R.id.btnSendMoney)
        rbMyMobileMoney = mobileMoneyDialog.findViewById(R.id.rbMyMobileMoney)
        rbOtherMobileMoney = mobileMoneyDialog.findViewById(R.id.rbOtherMobileMoney)
        mobileInput = mobileMoneyDialog.findViewById(R.id.textInputMobile)
        amountInput = mobileMoneyDialog.findViewById(R.id.textInputAmount)
        val btnCancel = mobileMoneyDialog.findViewById<Button>(R.id.btnCancel)
        btnSendMoney.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        // The "my number" option is labelled with the account phone, which is also the number sent
        // when that option is picked.
        rbMyMobileMoney.text = account.phone
        // focusing the mobile number field selects the other mobile money option
        mobileInput.onFocusChange { _, hasFocus ->
            if (hasFocus) rbOtherMobileMoney.isChecked = true
        }
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        mobileMoneyDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        mobileMoneyDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside touches don't close it; only Cancel or a successful send does.
        mobileMoneyDialog.setCancelable(false)
        // This lambda replaces the activity listener set a few lines above, so Cancel just
        // dismisses the dialog and never reaches onClick.
        btnCancel.setOnClickListener { mobileMoneyDialog.dismiss() }
        mobileMoneyDialog.show()

    }

    /**
     * The emptiness check is needed because isDigitsOnly returns true for "". For example, "50"
     * passes, while "50.5", "-5" and " 50" fail. "0" passes.
     */
    private fun isAmountValid() = amountInput.text.toString().isNotEmpty() && TextUtils.isDigitsOnly(amountInput.text.toString())

    override fun onClick(v: View?) {
        // Only Send is handled here, because Cancel's listener was replaced in
        // showMobileMoneyDialog.
        when (v!!.id) {
            R.id.btnSendMoney -> {
                try {
                    when {
                        // If neither radio is checked, no branch matches and the tap does nothing.
                        rbMyMobileMoney.isChecked -> {
                            if (isAmountValid()) {
                                mobileNumber = account.phone
                                amount = amountInput.text.toString()
                                // The dialog is dismissed only after the request is issued. When
                                // validation fails, the dialog stays open with an error on the
                                // field.
                                viewModelCard.performCardTransaction("topup", cardNumber, amount, mobileNumber, "13")
                                mobileMoneyDialog.dismiss()
                                findViewById<TextView>(R.id.txtPaymentLabel).text = "Connecting..."
                                findViewById<TextView>(R.id.txtPaymentLabel).visibility = View.VISIBLE
                            } else {
                                amountInput.error =
                                    getString(R.string.activity_load_card_hint_submit_amount_to_load)
                            }
                        }

                        rbOtherMobileMoney.isChecked -> {
                            // The emptiness test trims, but the length test counts raw characters:
                            // "0241234567" passes, and "024 123 4567" (12 characters) fails.
                            if (mobileInput.text.toString().trim()
                                    .isEmpty() || mobileInput.text.toString().length != 10
                            ) {
                                mobileInput.error =
                                    getString(R.string.fragment_payment_error_enter_correct_mobile_no)

                            } else if (isAmountValid()) {
                                mobileNumber = mobileInput.text.toString()
                                amount = amountInput.text.toString()
                                viewModelCard.performCardTransaction("topup", cardNumber, amount, mobileNumber, "13")
                                mobileMoneyDialog.dismiss()
                                findViewById<TextView>(R.id.txtPaymentLabel).text = "Connecting..."
                                findViewById<TextView>(R.id.txtPaymentLabel).visibility = View.VISIBLE
                            } else {
                                amountInput.error =
                                    getString(R.string.activity_load_card_hint_submit_amount_to_load)
                            }

                        }

                    }
                } catch (t: Throwable) {
                    // Failures are only reported to Sentry. The user sees no message, and the
                    // dialog stays as it was.
                    Sentry.captureException(t)
                }

            }
        }
    }

    companion object {
        /**
         * Adds one radio button per card, plus the "other card" choice; CardsObserver calls it.
         */
        @JvmStatic
        fun populateCardRadios(activity: CardLoadBalanceActivity, cardDetails: List<CardDetail>) =
            activity.createCardRadioButtons(cardDetails)
    }

    override fun onDestroy() {
        // Removing callbacks with a null token clears every pending runnable and message on this
        // handler.
        super.onDestroy()
        // Removing the pending runnables first keeps them from firing against a destroyed activity.
        pollHandler?.removeCallbacksAndMessages(null)
        pollHandler = null
    }

}
