package app.repository

/**
 * Returns the service's booked-ticket list directly, with no caching or mapping.
 */
suspend fun getAllMyTicketCoroutine(
    dataSource: TicketRemoteDataSource
)= dataSource.service.getBookedTickets()

/**
 * The booked tickets (mobile/booked/tickets) as a Result.
 */
suspend fun TicketRemoteDataSource.fetchAllTickets() = execute { getAllMyTicketCoroutine(this) }
