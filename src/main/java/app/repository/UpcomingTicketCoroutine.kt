package app.repository

import com.gartanex.tapandgo.api.ResultsResponse

suspend fun upcomingTicketRequest(repository: TicketRemoteDataSource) : ResultsResponse? {
    return repository.service.getTodayTickets()
}
