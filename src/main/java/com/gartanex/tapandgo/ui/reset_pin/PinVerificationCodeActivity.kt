/*
 * Collects a six-character SMS code for the account passed in the intent. In registration it
 * submits the code through RegistrationViewModel; in the password-reset flow it forwards the code
 * and account to SignUpSetPinActivity. onCreate reads the "account" and "password_reset" extras,
 * attaches the Java observers to the view model's live data, wires the Next and Resend views to
 * VerificationClickListener modes 0 and 1, and starts a 60-second ResendTimer. The listener reads
 * the activity's private account, passwordReset and viewModel fields, so onCreate must set all of
 * them before any click can arrive.
 */
package com.gartanex.tapandgo.ui.reset_pin

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.Account
import com.gartanex.tapandgo.ui.base.BaseActivity
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity
import app.pin.listeners.PinResendObserver
import app.pin.listeners.PinVerificationResultObserver
import app.viewmodel.RegistrationViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

class PinVerificationCodeActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RegistrationViewModel
    /**
     * Stays false unless the "password_reset" extra is true; it decides both whether Next submits
     * or forwards the code and which resend call mode 1 makes.
     */
    private var passwordReset = false
    private lateinit var account: Account
    /**
     * Resend countdown; PinResendObserver restarts it after a successful resend.
     */
    lateinit var timer: CountDownTimer

    companion object {
        /**
         * The account the screen was opened with, for the Java observers.
         */
        @JvmStatic
        fun getAccount(activity: PinVerificationCodeActivity): Account = activity.account
    }

    /**
     * View lookup used by the Java observers.
     */
    fun findCachedView(id: Int): View = findViewById(id)

    /**
     * Mode 0 handles Next, mode 1 handles Resend, and any other value does nothing; as a nested
     * class it reaches the activity only through the passed reference.
     */
    class VerificationClickListener(private val mode: Int, private val activity: PinVerificationCodeActivity) :
        View.OnClickListener {
        @SuppressLint("NonConstantResourceId")
        override fun onClick(view: View?) {
            when (mode) {
                0 -> {
                    // Hides the soft keyboard from the focused view; when nothing has focus there
                    // is nothing to hide.
                    activity.currentFocus?.let {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }

                    val code = activity.findViewById<TextInputEditText>(R.id.textInputVerificationCode).text.toString()
                    // Only an exact length of six passes, e.g. "12345" shows the length-error
                    // toast and returns without touching the view model; the characters themselves
                    // are not checked.
                    if (code.length == 6) {

                        // Registration path: the verification outcome comes back through
                        // accountResultLive to PinVerificationResultObserver.
                        if (!activity.passwordReset) {
                            activity.viewModel.submitVerificationCode(
                                activity.account.phone,
                                activity.findViewById<TextInputEditText>(R.id.textInputVerificationCode).text.toString()
                            )
                        } else {
                            // Reset path: the code is not verified here but passed on as
                            // "sms_code" together with the account and the reset flag.
                            val intent = Intent(activity.baseContext, SignUpSetPinActivity::class.java)
                            intent.putExtra("sms_code", code)
                            intent.putExtra("account", activity.account)
                            intent.putExtra("password_reset", activity.passwordReset)
                            activity.startActivity(intent)
                        }

                    } else {
                        activity.showToastResource(R.string.activity_verification_code_error_verification_code_length)
                        return
                    }
                }

                1 -> {
                    // Both calls are keyed by the account's phone: resetPassword in the reset
                    // flow, resendSms otherwise.
                    if (activity.passwordReset) activity.viewModel.resetPassword(activity.account.phone) else activity.viewModel.resendSms(
                        activity.account.phone
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Runs 60000 ms in 1000 ms ticks; the label shows whole seconds by integer division, e.g.
     * 59400 ms left shows "59". On finish the label is cleared and the resend link is made
     * visible.
     */
    inner class ResendTimer : CountDownTimer(60000, 1000) {

        override fun onFinish() {
            findViewById<TextView>(R.id.labelSMS).text = ""
            findViewById<TextView>(R.id.txtResend).visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.labelSMS).text =
                getString(
                    R.string.activity_verification_code_label_resend_sms,
                    (millisUntilFinished / 1000).toString()
                )
        }
    }

    @TargetApi(23)
    @SuppressLint("NonConstantResourceId")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Injects the view model factory
        AndroidInjection.inject(this)
        // The factory is usable here only because AndroidInjection.inject runs first.
        viewModel = ViewModelProvider(this, viewModelFactory)[RegistrationViewModel::class.java]
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pin_verification_code)
        setEdgeToEdgeScreen(findViewById(R.id.lyMainVerificationCode))
        supportActionBar!!.hide()

        // The underline spans the whole resend label, from index 0 to the string's length.
        val spannableString =
            SpannableString(getString(R.string.activity_verification_label_resend_sms))
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            getString(R.string.activity_verification_label_resend_sms).length,
            0
        )
        findViewById<TextView>(R.id.txtResend).text = spannableString

        // The "account" extra is required; the !! throws if it is missing.
        account = intent.getParcelableExtra<Account>("account")!!

        passwordReset = intent.getBooleanExtra("password_reset", false)

        findViewById<TextView>(R.id.txtMobileNoInfo).text =
            getString(R.string.txt_verification_code_sent, account.phone)

        // The observers receive the activity itself and reach its state through getAccount and
        // findCachedView.
        viewModel.accountResultLive.observe(this, PinVerificationResultObserver(this))
        viewModel.passwordResultLive.observe(this, PinResendObserver(this))

        findViewById<Button>(R.id.btnNext).setOnClickListener(VerificationClickListener(0, this))
        // The countdown starts as soon as the screen is created.
        timer = ResendTimer()
        timer.start()
        findViewById<TextView>(R.id.txtResend).setOnClickListener(VerificationClickListener(1, this))
    }

    /**
     * Cancelling stops onTick and onFinish from touching views after the activity is destroyed.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
