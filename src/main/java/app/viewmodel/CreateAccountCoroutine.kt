package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sign-up step launched by SignUpSetPinActivity: registers the view model's current account (PIN
 * already set on it) and posts the outcome to accountResult. The continuation argument is the
 * launcher's slot and is not used.
 */
class CreateAccountCoroutine(private val viewModel: RegistrationViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // register runs on whichever dispatcher launched this step. data.value is read once, as it
        // stands when register returns.
        val data = viewModel.repository.register(viewModel.currentAccount)
        // The result is written on Main because setting value off the main thread throws.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Because the value is posted in a separate launch, it arrives after invoke has
            // returned.
            viewModel.accountResult.value = data.value
        }
    }
}
