package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun verifyRequest(repository: AccountRemoteDataSource, email: String, code: String) : ResultsResponse? {
    return repository.service.verifyAccount(email, code)
}
