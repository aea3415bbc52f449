/*
 * Looks up a payment's status by its reference through the ticket service.
 */
package app.repository

suspend fun checkPaymentStatusCoroutine(
    dataSource: TicketRemoteDataSource,
    reference:String
) = dataSource.service.checkPaymentStatus(reference)
