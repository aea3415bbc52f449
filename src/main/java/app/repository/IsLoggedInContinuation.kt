/*
 * Fetches the account, then on the main dispatcher sets the LiveData to true only for an existing
 * account whose status is "active", and otherwise to false.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.gartanex.tapandgo.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsLoggedInContinuation(private val accountSource: AccountRepository, private val callback: MutableLiveData<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val account: Account? = accountSource.getAccount()
        // LiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            val isAccountActive = account != null && account.status == "active" 
            callback.value = isAccountActive
        }
    }
}
