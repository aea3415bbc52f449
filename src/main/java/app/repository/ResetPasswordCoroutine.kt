/*
 * Sends the email to the account service's resetPassword call and returns the raw Retrofit
 * response without checking it.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Account
import retrofit2.Response

suspend fun resetPasswordRequest(repository: AccountRemoteDataSource, email: String) : Response<ResultsResponse<Account>> {
    return repository.service.resetPassword(email)
}
