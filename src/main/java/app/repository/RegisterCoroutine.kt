/*
 * Passes first name, last name, email, phone and password, in that order, to the account service's
 * registerAccount and returns its raw Retrofit response without checking status or body.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Account
import retrofit2.Response

suspend fun registerRequest(repository: AccountRemoteDataSource, firstName: String, lastName: String, email: String,
                             phone: String, password: String) : Response<ResultsResponse<Account>> {
    return repository.service.registerAccount(firstName, lastName, email, phone, password)
}
