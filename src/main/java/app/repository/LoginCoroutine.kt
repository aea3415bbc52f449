/*
 * Suspends on the account service's authenticate call with the given email and password and
 * returns the raw Retrofit response unchecked.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Account
import retrofit2.Response

suspend fun loginRequest(repository: AccountRemoteDataSource, email: String, password: String) : Response<ResultsResponse<Account>> {
    return repository.service.authenticate(email, password)
}
