package app.repository

import com.gartanex.tapandgo.model.Ticket

class TicketListContinuation(private val repository: TicketRepository) {
    suspend operator fun invoke(x0: List<Ticket>) {
        // Stores the whole given list through the DAO in one call.
        repository.ticketDao.insertAll(x0)
    }
}
