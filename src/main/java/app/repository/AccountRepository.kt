/*
 * Turns account requests to the remote data source into LiveData results, and caches the account
 * through accountDao after a successful login or registration. Each suspend method builds a new
 * MutableLiveData and runs its request through accountRemoteDataSource.safeCall. It maps SUCCESS
 * to a success Result and ERROR to an error Result carrying the response message and code, then
 * returns it. Exceptions caught by the try blocks become a generic error with code 0.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountDao
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.database.Status
import com.gartanex.tapandgo.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountRepository(@JvmField val accountDao: AccountDao, private val accountRemoteDataSource: AccountRemoteDataSource) {
    /**
     * Posts loading first. On success it stores the server's account locally and then posts it; on
     * error it posts the server error. Any other status posts nothing after loading.
     */
    suspend fun login(email: String, password: String): LiveData<Result<Account>> {
        val result = MutableLiveData<Result<Account>>()
        try {
            // postValue keeps only the latest pending value, so an observer may see just the final
            // state if both posts land before the main thread runs.
            result.postValue(Result.loading(null))
            val response = accountRemoteDataSource.safeCall { loginRequest(accountRemoteDataSource,email, password) }
            when (response.status) {
                Status.SUCCESS -> {
                    // Both nested data fields must be non-null on success; a null throws inside
                    // the try and ends as the generic error.
                    val account = response.data!!.data!!
                    accountDao.insert(account)
                    result.postValue(Result.success(response.data.data!!))
                }
                Status.ERROR -> {
                    result.postValue(Result.error(response.message, response.code))
                }
                else -> {}
            }
        } catch (exception: Exception) {
            // Catches failures from the non-null assertions and from accountDao.insert alike,
            // reporting them with code 0.
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    /**
     * Posts no loading state, and success carries only true, not any response data; resendSMS and
     * setNewPassword follow the same shape.
     */
    suspend fun resetPassword(email: String): LiveData<Result<Boolean>> {
        val result = MutableLiveData<Result<Boolean>>()
        try {
            val response = accountRemoteDataSource.safeCall { resetPasswordRequest(accountRemoteDataSource,email) }
            when (response.status) {
                Status.SUCCESS -> {
                    result.postValue(Result.success(true))
                }
                Status.ERROR -> {
                    result.postValue(Result.error(response.message, response.code))
                }
                else -> {}
            }
        } catch (exception: Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    suspend fun register(account: Account): LiveData<Result<Account>> {
        val result = MutableLiveData<Result<Account>>()
        try {
            result.postValue(Result.loading())
            // account.password must be non-null; otherwise the assertion throws and the catch
            // reports the generic error.
            val response = accountRemoteDataSource.safeCall { registerRequest(accountRemoteDataSource,account.firstName
                , account.lastName, account.phone, account.email, account.password!!) }
            when (response.status) {
                Status.SUCCESS -> {
                    val accountData = response.data!!.data!!
                    // Only status is copied from the server reply onto the caller's account, so
                    // the stored row keeps the submitted fields while the server's account is what
                    // gets posted.
                    account.status = accountData.status
                    accountDao.insert(account)
                    result.postValue(Result.success(response.data.data!!))
                }
                Status.ERROR -> {
                    result.postValue(Result.error(response.message, response.code))
                }
                else -> {}
            }
        } catch (exception: Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    suspend fun verify(email: String, code: String) : LiveData<Result<Account>> {
        val result = MutableLiveData<Result<Account>>()
        result.postValue(Result.loading(null))
        // No try block wraps this call, so any exception here or from the assertion below
        // propagates to the caller instead of becoming an error Result.
        val response = accountRemoteDataSource.safeCall { verifyRequest(accountRemoteDataSource,email, code) }
        when (response.status) {
            Status.SUCCESS -> {
                result.postValue(Result.success(response.data!!.data!!))
            }
            Status.ERROR -> {
                result.postValue(Result.error(response.message, response.code))
            }
            else -> {}
        }
        return result
    }

    suspend fun resendSMS(phone: String): LiveData<Result<Boolean>> {
        val result = MutableLiveData<Result<Boolean>>()
        try {
            val response = accountRemoteDataSource.safeCall { resendSmsRequest(accountRemoteDataSource,phone) }
            when (response.status) {
                Status.SUCCESS -> {
                    result.postValue(Result.success(true))
                }
                Status.ERROR -> {
                    result.postValue(Result.error(response.message, response.code))
                }
                else -> {}
            }
        }catch (exception: Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    suspend fun setNewPassword(token: String, password: String, confirmPassword: String): LiveData<Result<Boolean>> {
        val result = MutableLiveData<Result<Boolean>>()
        try {
            val response = accountRemoteDataSource.safeCall { setNewPasswordRequest(accountRemoteDataSource,token, confirmPassword, password) }
            when (response.status) {
                Status.SUCCESS -> {
                    result.postValue(Result.success(true))
                }
                Status.ERROR -> {
                    result.postValue(Result.error(response.message, response.code))
                }
                else -> {}
            }
        }catch (exception: Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    /**
     * Reads the cached account directly on the calling thread, outside any coroutine or LiveData.
     */
    fun getAccount(): Account? {
        return accountDao.getAccount()
    }

    /**
     * Clears the stored account, tickets and card history in the background (LogoutContinuation).
     */
    fun logout() {
        // A fresh scope is made on each call and not kept, so nothing cancels it and logout
        // returns before clearing ends; the continuation is cast to a suspend block.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = LogoutContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
