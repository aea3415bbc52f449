package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun loginRequest(repository: AccountRemoteDataSource, email: String, password: String) : ResultsResponse? {
    return repository.service.authenticate(email, password)
}
