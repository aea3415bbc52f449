package app.repository

import com.gartanex.tapandgo.model.Ticket

class TicketFetchContinuation(private val repository: TicketRepository) {
    suspend operator fun invoke(): List<Ticket> {
        // Returns the remote list as fetched, without touching the local DAO.
        return repository.ticketRemoteDataSource.fetchAllTickets()
    }
}
