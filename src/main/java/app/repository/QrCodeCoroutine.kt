/*
 * Asks the ticket service for the ticket with the given id and returns the raw Retrofit response
 * unchecked.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Ticket
import retrofit2.Response

suspend fun qrCodeRequest(repository: TicketRemoteDataSource, idTicket: String) : Response<ResultsResponse<Ticket>> {
    return repository.service.getTicket(idTicket)
}
