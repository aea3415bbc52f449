package app.repository

import com.gartanex.tapandgo.model.Ticket
import kotlin.coroutines.Continuation

/**
 * Stores MyTicketViewModel's fetched tickets. The completion argument is the Java caller's slot
 * and is not used.
 */
class TicketListContinuation(private val repository: TicketRepository, completion: Continuation<*>?) : suspend (List<Ticket>) -> Unit {
    override suspend operator fun invoke(tickets: List<Ticket>) {
        // Stores the whole given list through the DAO in one call.
        repository.dao.insertTickets(tickets)
    }
}
