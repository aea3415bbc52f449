/*
 * Screen that loads money onto a card from mobile money. The card number comes from the launching
 * intent; the user either pays from the loaded account's phone or types another 10-character
 * number, enters a whole-number amount and taps Send, which asks CardViewModel for a "topup"
 * transaction. onCreate must run first: it injects the factory, builds ProfileViewModel and
 * CardViewModel, attaches observers for account data, payment status and transaction status, and
 * starts loading the account. While a request is pending, Send and Cancel are hidden and a
 * "Connecting..." label shows; validation errors bring the buttons back. A main-thread Handler
 * drives status polling, and onDestroy clears it.
 */
package com.gartanex.tapandgo.ui.home.card;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.base.BaseActivity;

import app.ids.ViewIds;
import app.ui.card.payment.AccountObserver;
import app.ui.card.payment.CardTransactionObserver;
import app.ui.card.payment.PaymentStatusChecker;
import app.ui.card.payment.PaymentStatusObserver;
import app.viewmodel.CardViewModel;
import app.viewmodel.ProfileViewModel;

import dagger.android.AndroidInjection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.util.HashMap;

public final class PaymentMoMOActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by AndroidInjection.inject in onCreate; both view models are built from it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ProfileViewModel viewModel;

    public CardViewModel viewModelCard;

    /**
     * Read only by the own-number path of onClick; while it is null, that path shows an error
     * toast instead of paying.
     */
    public Account account;

    // Input Vars
    public String cardNo = "";
    /**
     * Amount and phone are copied from the inputs or the account just before each request and
     * passed to performCardTransaction together with cardNo.
     */
    public String amount = "";
    public String phone = "";

    // Payment Status Monitor
    public Handler handler;

    /**
     * Must be non-null whenever statusPoller runs, otherwise the poller throws an
     * uninitialized-property exception.
     */
    public String code;
    public long timestamp;

    // Poll payment status
    public final Runnable statusPoller = new Runnable() {
        @Override
        public final void run() {
            CardViewModel cardViewModel = PaymentMoMOActivity.this.viewModelCard;
            if (cardViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
                throw null;
            }
            String code = PaymentMoMOActivity.this.code;
            if (code == null) {
                Intrinsics.throwUninitializedPropertyAccessException("code");
                throw null;
            }
            cardViewModel.getCardTransactionStatus(code);
            Handler handler = PaymentMoMOActivity.this.handler;
            if (handler != null) {
                handler.postDelayed(new PaymentStatusChecker(PaymentMoMOActivity.this), 5000);
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before the factory is read below; otherwise viewModelFactory is
        // still null and onCreate throws.
        AndroidInjection.inject(this);

        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes, so pending state survives a rotation.
        ProfileViewModel viewModel = (ProfileViewModel) new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
        this.viewModel = viewModel;

        ViewModelProvider.Factory cardFactory = this.viewModelFactory;
        if (cardFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        CardViewModel viewModelCard = (CardViewModel) new ViewModelProvider(this, cardFactory).get(CardViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelCard, "ViewModelProvider(this, \u2026ctory).get(T::class.java)");
        this.viewModelCard = viewModelCard;

        setContentView(R.layout.payment_sheet_mobile_money_load_card);
        createCustomActionBar(true, true);

        // Intent Params
        String cardNo = getIntent().getStringExtra("card_no");
        // Throws when the launching intent carries no "card_no" extra, so this screen cannot open
        // without a card number.
        Intrinsics.checkExpressionValueIsNotNull(cardNo, "intent.getStringExtra(Constants.CARD_NO)");
        this.cardNo = cardNo;

        // Init Vars
        this.handler = new Handler();

        // get account
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The observers are bound to this activity's lifecycle and stop receiving updates once it
        // is destroyed.
        profileViewModel.accountData.observe(this, new AccountObserver(this));

        // Observe payment status
        CardViewModel cardViewModel = this.viewModelCard;
        if (cardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
            throw null;
        }
        // Payment-status and transaction-status results arrive through these two observers, each
        // given this activity to act on.
        cardViewModel.paymentStatusLive.observe(this, new PaymentStatusObserver(this));

        // Observe card transaction status
        CardViewModel cardViewModel2 = this.viewModelCard;
        if (cardViewModel2 != null) {
            cardViewModel2.transactionStatusLive.observe(this, new CardTransactionObserver(this));
            // load account
            ProfileViewModel profileViewModel2 = this.viewModel;
            if (profileViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The account must load before the own-number path in onClick can use it; clicking
            // earlier shows an error instead.
            profileViewModel2.loadAccountDetails();
            // EVENTS
            ((MaterialButton) findCachedView(ViewIds.btnSendMoney)).setOnClickListener(this);
            ((Button) findCachedView(ViewIds.btnCancel)).setOnClickListener(this);

            TextInputEditText textInputEditText = (TextInputEditText) findCachedView(ViewIds.textInputMobile);
            Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "textInputMobile");
            // Select the other mobile money option once the mobile field gains focus
            Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(textInputEditText, Dispatchers.getMain(), new RadioCheckCoroutine(null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
            throw null;
        }
    }

    // Control button state
    public final void setButtonsHidden(boolean hidden) {
        MaterialButton sendButton;
        int visibility;
        if (hidden) {
            sendButton = (MaterialButton) findCachedView(ViewIds.btnSendMoney);
            Intrinsics.checkExpressionValueIsNotNull(sendButton, "btnSendMoney");
            visibility = View.INVISIBLE;
        } else {
            sendButton = (MaterialButton) findCachedView(ViewIds.btnSendMoney);
            Intrinsics.checkExpressionValueIsNotNull(sendButton, "btnSendMoney");
            visibility = View.VISIBLE;
        }
        sendButton.setVisibility(visibility);

        Button cancelButton = (Button) findCachedView(ViewIds.btnCancel);
        Intrinsics.checkExpressionValueIsNotNull(cancelButton, "btnCancel");
        cancelButton.setVisibility(visibility);
    }

    /**
     * Maps view ids, boxed as Integer keys, to views found through findCachedView; created on
     * first use.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view for viewId, or looks it up once and stores it. A null lookup is
     * stored too, but since get then returns null, it is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

        View view = (View)this.viewCache.get(viewId);
        if(view == null) {
            view = this.findViewById(viewId);
			this.viewCache.put(viewId, view);
        }

        return view;
    }

    // Coroutine Radio Check Button
    @DebugMetadata(
            c = "com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity$onCreate$1",
            f = "PaymentMoMOActivity.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class RadioCheckCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
        public CoroutineScope scope;

        public View view;

        // Holds the has-focus flag from the focus-change listener, not the state of a radio
        // button.
        public boolean checked;

        @Override
        public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            CoroutineScope scope = (CoroutineScope) p1;
            View view = (View) p2;
            boolean checked = ((Boolean) p3).booleanValue();
            Continuation continuation = (Continuation) p4;
            Intrinsics.checkParameterIsNotNull(scope, "$this$create");
            Intrinsics.checkParameterIsNotNull(view, "v");
            Intrinsics.checkParameterIsNotNull(continuation, "continuation");
            RadioCheckCoroutine coroutine = new RadioCheckCoroutine(continuation);
            coroutine.scope = scope;
            coroutine.view = view;
            coroutine.checked = checked;
            return coroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ResultKt.throwOnFailure($result);
            // Gaining focus selects the other-mobile-money radio; losing focus leaves the
            // selection as it was.
            if(this.checked) {
                final RadioButton rbOtherMobileMoney = (RadioButton)findCachedView(ViewIds.rbOtherMobileMoney);
                Intrinsics.checkExpressionValueIsNotNull(rbOtherMobileMoney, "rbOtherMobileMoney");
                rbOtherMobileMoney.setChecked(true);
            }

            return Unit.INSTANCE;
        }

        public RadioCheckCoroutine(Continuation continuation) {
            // Arity 4 matches the four parameters of invoke, the last of which is the
            // continuation.
            super(4, continuation);
        }
    }

    // Check if amount is valid
    public final boolean isAmountValid() {
        // Valid means non-empty and digits only: "250" passes; "" fails, because
        // TextUtils.isDigitsOnly returns true for empty text and notEmpty catches that; "12.5"
        // fails on the dot.
        TextInputEditText textInputAmount = (TextInputEditText) findCachedView(ViewIds.textInputAmount);
        Intrinsics.checkExpressionValueIsNotNull(textInputAmount, "textInputAmount");
        String amountText = String.valueOf(textInputAmount.getText());
        boolean notEmpty = true;
        if (amountText.length() <= 0) {
            notEmpty = false;
        }
        TextInputEditText amountInput = (TextInputEditText) findCachedView(ViewIds.textInputAmount);
        Intrinsics.checkExpressionValueIsNotNull(amountInput, "textInputAmount");
        // The non-short-circuit & evaluates both sides, but the result equals a logical and of the
        // two checks.
        return (notEmpty & TextUtils.isDigitsOnly(String.valueOf(amountInput.getText())));
    }

    // Execute Payment
    @Override
    public void onClick(View view) {
        // A null view throws a NullPointerException instead of being ignored.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSendMoney:
                TextInputEditText amountInput;
                final RadioButton rbMyMobileMoney = (RadioButton)findCachedView(ViewIds.rbMyMobileMoney);
                Intrinsics.checkExpressionValueIsNotNull(rbMyMobileMoney, "rbMyMobileMoney");
                // Typed-number path, taken whenever the own-number radio is not checked.
                if (!rbMyMobileMoney.isChecked()) {
					final RadioButton rbOtherMobileMoney = (RadioButton)findCachedView(ViewIds.rbOtherMobileMoney);
					Intrinsics.checkExpressionValueIsNotNull(rbOtherMobileMoney, "rbOtherMobileMoney");
                    if (!rbOtherMobileMoney.isChecked()) {
                        // Neither radio is checked: the click returns without an error message or
                        // any change to visibility.
                        return;
                    }

					TextInputEditText mobileInput = (TextInputEditText)findCachedView(ViewIds.textInputMobile);
					Intrinsics.checkExpressionValueIsNotNull(mobileInput, "textInputMobile");
					// Trimming only decides whether anything was typed. The 10-character check
					// below counts the raw text, spaces included: "0123456789" passes, while a
					// 9-digit entry gets the mobile-number error.
					int length = StringsKt.trim(String.valueOf(mobileInput.getText())).toString().length();
					boolean hasMobileNumber = length > 0;
                    if (hasMobileNumber) {
                        TextInputEditText input = (TextInputEditText)findCachedView(ViewIds.textInputMobile);
                        Intrinsics.checkExpressionValueIsNotNull(input, "textInputMobile");
                        if (String.valueOf(input.getText()).length() == 10) {
                            // The amount is checked only after the number passes; an invalid
                            // amount marks the amount field and returns with the buttons visible.
                            boolean amountValid = this.isAmountValid();
                            if (amountValid) {
                                input = (TextInputEditText)findCachedView(ViewIds.textInputMobile);
                                Intrinsics.checkExpressionValueIsNotNull(input, "textInputMobile");
                                this.phone = String.valueOf(input.getText());
								input = (TextInputEditText)findCachedView(ViewIds.textInputAmount);
								Intrinsics.checkExpressionValueIsNotNull(input, "textInputAmount");
                                this.amount = String.valueOf(input.getText());
								CardViewModel cardViewModel = this.viewModelCard;
								if (cardViewModel != null) {
									// The same request as the own-number path, differing only in
									// where phone comes from; "topup" and "13" are passed exactly
									// as given.
									cardViewModel.performCardTransaction("topup", this.cardNo, this.amount, this.phone, "13");
                                    TextView txtPaymentLabel = (TextView)findCachedView(ViewIds.txtPaymentLabel);
                                    Intrinsics.checkExpressionValueIsNotNull(txtPaymentLabel, "txtPaymentLabel");
                                    txtPaymentLabel.setText("Connecting...");
									TextView paymentLabel = (TextView)findCachedView(ViewIds.txtPaymentLabel);
									Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "txtPaymentLabel");
                                    paymentLabel.setVisibility(View.VISIBLE);
									// The buttons are hidden only after the request has been
									// issued, so a failed validation never leaves them hidden.
									this.setButtonsHidden(true);
                                    return;
								}
								else {
									Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
									throw null;
								}
                            }
                            TextInputEditText textInputAmount = (TextInputEditText)findCachedView(ViewIds.textInputAmount);
                            Intrinsics.checkExpressionValueIsNotNull(textInputAmount, "textInputAmount");
                            textInputAmount.setError(this.getString(R.string.activity_load_card_hint_submit_amount_to_load));
                            this.setButtonsHidden(false);
                            return;
                        }
                    }
                    // Reached when the mobile field is blank or its raw text is not exactly 10
                    // characters long.
                    TextInputEditText textInputMobile = (TextInputEditText)findCachedView(ViewIds.textInputMobile);
                    Intrinsics.checkExpressionValueIsNotNull(textInputMobile, "textInputMobile");
                    textInputMobile.setError(this.getString(R.string.fragment_payment_error_enter_correct_mobile_no));
                    this.setButtonsHidden(false);
                    return;
                }
                // Own-number path: the amount is validated first, then the phone is taken from the
                // loaded account instead of the mobile field.
                boolean amountValid = this.isAmountValid();
                if (!amountValid) {
                	TextInputEditText textInputAmount = (TextInputEditText)findCachedView(ViewIds.textInputAmount);
                	Intrinsics.checkExpressionValueIsNotNull(textInputAmount, "textInputAmount");
                	textInputAmount.setError(this.getString(R.string.activity_load_card_hint_submit_amount_to_load));
					this.setButtonsHidden(false);
				} else {
					Account account = this.account;
					if (account != null) {
						// Overwrites any phone stored by an earlier typed-number attempt.
						this.phone = account.getPhone();
						amountInput = (TextInputEditText)findCachedView(ViewIds.textInputAmount);
						Intrinsics.checkExpressionValueIsNotNull(amountInput, "textInputAmount");
						this.amount = String.valueOf(amountInput.getText());
						CardViewModel cardViewModel = this.viewModelCard;
						if (cardViewModel != null) {
							cardViewModel.performCardTransaction("topup", this.cardNo, this.amount, this.phone, "13");
							TextView txtPaymentLabel = (TextView)findCachedView(ViewIds.txtPaymentLabel);
							Intrinsics.checkExpressionValueIsNotNull(txtPaymentLabel, "txtPaymentLabel");
							txtPaymentLabel.setText("Connecting...");
							TextView paymentLabel = (TextView)findCachedView(ViewIds.txtPaymentLabel);
							Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "txtPaymentLabel");
							paymentLabel.setVisibility(View.VISIBLE);
							this.setButtonsHidden(true);
							return;
						}
						else {
							Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
							throw null;
						}
					}
					else {
						// The account has not loaded yet; the user can send again once it has.
						showToastResource(R.string.activity_password_msg_error);
					}
				}
                break;
        }
    }

    // Payment Status Monitor
    @Override
    public void onDestroy() {
        // Removing all callbacks and messages drops any PaymentStatusChecker still waiting out its
        // 5000 ms delay.
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // With handler set to null, statusPoller's null check skips rescheduling if it ever runs
        // again.
        this.handler = null;
    }
}
