/*
 * Asks the account service to resend the SMS for the given phone and returns the raw Retrofit
 * response unchecked.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Account
import retrofit2.Response

suspend fun resendSmsRequest(repository: AccountRemoteDataSource, phone: String) : Response<ResultsResponse<Account>> {
    return repository.service.resendSms(phone)
}
