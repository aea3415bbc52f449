/*
 * Calls the ticket service's getTodayTickets with no arguments and returns the raw Retrofit
 * response holding a ticket list.
 */
package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.model.Ticket
import retrofit2.Response

suspend fun upcomingTicketRequest(repository: TicketRemoteDataSource) : Response<ResultsResponse<List<Ticket>>> {
    return repository.service.getTodayTickets()
}
