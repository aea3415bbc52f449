package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun resendSmsRequest(repository: AccountRemoteDataSource, phone: String) : ResultsResponse? {
    return repository.service.resendSms(phone)
}
