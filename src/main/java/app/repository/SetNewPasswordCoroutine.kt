/*
 * Forwards email, verification code and new password, in that order, to the account service's
 * setNewPassword and returns the raw Retrofit response; no status or body checks happen here.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Account
import retrofit2.Response

suspend fun setNewPasswordRequest(repository: AccountRemoteDataSource, email: String, verificationCodde: String,
                                  newPassword: String) : Response<ResultsResponse<Account>> {
    return repository.service.setNewPassword(email, verificationCodde, newPassword)
}
