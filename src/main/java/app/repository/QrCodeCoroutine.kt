package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun qrCodeRequest(repository: TicketRemoteDataSource, idTicket: String) : ResultsResponse? {
    return repository.service.getTicket(idTicket)
}
