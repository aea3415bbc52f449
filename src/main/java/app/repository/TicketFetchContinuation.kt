package app.repository

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.model.Ticket
import kotlin.coroutines.Continuation

/**
 * Remote step of MyTicketViewModel's ticket list. The completion argument is the Java caller's
 * slot and is not used.
 */
class TicketFetchContinuation(private val repository: TicketRepository, completion: Continuation<*>?) : suspend () -> Result<ResultsResponse<List<Ticket>>> {
    override suspend operator fun invoke(): Result<ResultsResponse<List<Ticket>>> {
        // Returns the remote list as fetched, without touching the local DAO.
        return repository.ticketRemoteDataSource.fetchAllTickets()
    }
}
