/*
 * Fetches the start points from the ticket data source's service.
 */
package app.repository

suspend fun busStopCoroutine(
    dataSource: TicketRemoteDataSource
) = dataSource.service.getStartPoints()
