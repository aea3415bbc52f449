package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun resetPasswordRequest(repository: AccountRemoteDataSource, email: String) : ResultsResponse? {
    return repository.service.resetPassword(email)
}
