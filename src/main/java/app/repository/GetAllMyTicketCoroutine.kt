package app.repository

/**
 * Returns the service's booked-ticket list directly, with no caching or mapping.
 */
suspend fun getAllMyTicketCoroutine(
    dataSource: TicketRemoteDataSource
)= dataSource.service.getBookedTickets()
