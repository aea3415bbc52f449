package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * PIN-reset step launched by SignUpSetPinActivity: sends the new PIN with the SMS code for the
 * phone and posts the outcome to passwordResult. The continuation argument is the launcher's slot
 * and is not used.
 */
class SetNewPasswordCoroutine(
    private val viewModel: RegistrationViewModel,
    private val phone: String,
    private val smsCode: String,
    private val password: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // data.value is read once, right after setNewPassword returns, and that value is what gets
        // posted.
        val data = viewModel.repository.setNewPassword(phone, smsCode, password)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // As with the account result, the value is set on Main, in a separate launch that
            // completes after invoke returns.
            viewModel.passwordResult.value = data.value
        }
    }
}
