/*
 * Passes a booking's route, schedule, contact details and adult and child ticket counts unchanged
 * to the data source's service bookTicket call.
 */
package app.repository

suspend fun bookTicketCoroutine(
    dataSource: TicketRemoteDataSource,
    id:Int,
    origin:String,
    destination:String,
    date:String,
    time:String,
    name:String,
    phone:String,
    email:String,
    adultTicket:Int,
    childTicket:Int
) = dataSource.service.bookTicket(
    id,
    origin,
    destination,
    date,
    time,
    name,
    phone,
    email,
    adultTicket,
    childTicket
)
