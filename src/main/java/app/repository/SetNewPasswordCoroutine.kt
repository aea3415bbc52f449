package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun setNewPasswordRequest(repository: AccountRemoteDataSource, email: String, verificationCodde: String,
                                  newPassword: String) : ResultsResponse? {
    return repository.service.setNewPassword(email, verificationCodde, newPassword)
}
