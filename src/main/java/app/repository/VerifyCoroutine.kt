/*
 * Sends the email and code to the account service's verifyAccount and returns the Retrofit
 * response as is, without checking success.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Account
import retrofit2.Response

suspend fun verifyRequest(repository: AccountRemoteDataSource, email: String, code: String) : Response<ResultsResponse<Account>> {
    return repository.service.verifyAccount(email, code)
}
