/*
 * Drives login, SMS verification and password changes for a UI, all with one pattern: an optional
 * loading value set on the calling thread, the repository call on the IO dispatcher in
 * viewModelScope, then the result set on the main thread. Login and verification share
 * accountResult, and the three password actions share passwordResult, so an observer sees only the
 * most recent outcome and cannot tell which call produced it. Login state is fetched lazily in the
 * injected IO scope.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.IsLoggedInContinuation
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViewModel(val repository: AccountRepository, val ioCoroutineScope: CoroutineScope) : ViewModel() {

    @JvmField val accountResult: MutableLiveData<Result<Account>> = MutableLiveData()
    @JvmField val accountResultLive: LiveData<Result<Account>> = accountResult
    lateinit var currentAccount: Account
    @JvmField val passwordResult: MutableLiveData<Result<Boolean>> = MutableLiveData()
    @JvmField val passwordResultLive: LiveData<Result<Boolean>> = passwordResult

    fun login(phone: String, password: String) {
        accountResult.value = Result.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.login(phone, password)
            // LiveData values must be set on the main thread, hence the nested launch on
            // Dispatchers.Main after the IO call completes.
            viewModelScope.launch(Dispatchers.Main) { accountResult.value = result.value }
        }
    }

    fun resendSms(phone: String) {
        passwordResult.value = Result.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.resendSMS(phone)
            viewModelScope.launch(Dispatchers.Main) { passwordResult.value = result.value }
        }
    }

    fun setNewPassword(phone: String, oldPassword: String, newPassword: String) {
        // Unlike resendSms and resetPassword, no loading value is posted, so passwordResultLive
        // keeps its previous value until this call finishes.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.setNewPassword(phone, oldPassword, newPassword)
            viewModelScope.launch(Dispatchers.Main) { passwordResult.value = result.value }
        }
    }

    fun resetPassword(phone: String) {
        passwordResult.value = Result.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.resetPassword(phone)
            viewModelScope.launch(Dispatchers.Main) { passwordResult.value = result.value }
        }
    }

    val isLoggedIn: LiveData<Boolean>
            by lazy {
                val result: MutableLiveData<Boolean> = MutableLiveData()
                // Starts only when isLoggedIn is first read and runs in ioCoroutineScope rather
                // than viewModelScope, so clearing this ViewModel does not cancel it; the
                // continuation is invoked with the launched coroutine's scope.
                ioCoroutineScope.launch { IsLoggedInContinuation(repository, result)(this) }
                result
            }

    /**
     * Checks the SMS code sent to the phone; the outcome goes to accountResultLive.
     */
    fun submitVerificationCode(phone: String, code: String) {
        accountResult.value = Result.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.verify(phone, code)
            viewModelScope.launch(Dispatchers.Main) { accountResult.value = result.value }
        }
    }


}
