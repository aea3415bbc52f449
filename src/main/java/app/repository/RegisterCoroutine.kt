package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun registerRequest(repository: AccountRemoteDataSource, firstName: String, lastName: String, email: String,
                             phone: String, password: String) : ResultsResponse? {
    return repository.service.registerAccount(firstName, lastName, email, phone, password)
}
