package com.gartanex.tapandgo.ui.register_card

import android.os.Bundle
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.ui.base.BaseActivity
import app.ids.ViewIds
import app.register.listeners.RegisterCardResultObserver
import app.viewmodel.CardViewModel
import app.viewmodel.registerCard
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Registers a transit card from its full number and last code; RegisterCardResultObserver shows
 * the outcome and closes the screen.
 */
class RegisterCardActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: CardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before anything
        // restored during super.onCreate can ask for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_card)
        createCustomActionBar(true, true)
        // Taken through ViewModelProvider, so the same CardViewModel is returned after a
        // configuration change and a pending registration is not lost.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CardViewModel::class.java)
        // The observer is bound to this activity's lifecycle and gets no results after the
        // activity is destroyed.
        viewModel.cardRegisteredLive.observe(this, RegisterCardResultObserver<Any>(this))

        findViewCached(ViewIds.lytRegisterCard).setOnClickListener {
            val fullCode = (findViewCached(ViewIds.textInputCardno) as TextInputEditText).text.toString()
            val lastCode = (findViewCached(ViewIds.textInputCardNoLastCode) as TextInputEditText).text.toString()
            // Only the full number is checked; an empty last code is sent as it is.
            if (fullCode.isEmpty()) {
                (findViewCached(ViewIds.textInputCardno) as TextInputEditText).error =
                    getString(R.string.activity_load_card_error_messagefullCode)
                // Returning before the progress bar is shown keeps it hidden when nothing was
                // sent.
                return@setOnClickListener
            }
            (findViewCached(ViewIds.progressBar3) as ContentLoadingProgressBar).show()
            // The form has no card type, so every card is registered with type 1.
            viewModel.registerCard(fullCode, lastCode, "1")
        }
    }

    /**
     * Looks a view up in the activity's content; RegisterCardResultObserver uses it.
     */
    fun findViewCached(viewId: Int): View = findViewById(viewId)
}
