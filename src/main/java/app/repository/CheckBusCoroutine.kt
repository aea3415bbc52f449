/*
 * Queries the ticket service's checkDestination with route, date and time, returning its result.
 */
package app.repository

 suspend fun checkBusCoroutine(
     dataSource: TicketRemoteDataSource,
     origin:String,
     destination:String,
     date:String,
     time:String
 ) = dataSource.service.checkDestination(
     origin,
     destination,
     date,
     time
 )
