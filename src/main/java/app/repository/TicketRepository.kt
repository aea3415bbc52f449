/*
 * Wraps remote ticket, bus and bus-stop requests in LiveData results, and keeps tickets and bus
 * stops in local DAOs as a cache. Each method sends its request through
 * ticketRemoteDataSource.execute and then checks the response status. On SUCCESS it unwraps
 * ResultsResponse.data, on ERROR it posts the response message and code, and any thrown exception
 * becomes a generic error with code 0. The ticket and bus-stop list methods post whatever is
 * cached first, then refresh the table from the server and post the rows again.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.BusStopDao
import app.account.TicketDao
import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.database.Status
import com.gartanex.tapandgo.model.Bus
import com.gartanex.tapandgo.model.BusStop
import com.gartanex.tapandgo.model.TempTicket
import com.gartanex.tapandgo.model.Ticket

/**
 * dao is the ticket table, busStopDao caches stops, and accountRepository supplies the signed-in
 * user's details for booking.
 */
class TicketRepository(
    @JvmField val dao: TicketDao,
    private val busStopDao: BusStopDao,
    val accountRepository: AccountRepository,
    val ticketRemoteDataSource: TicketRemoteDataSource
) {

    /**
     * Results are set with postValue, so these suspend functions may run on any thread (the Room
     * reads need a background one). If the status is neither SUCCESS nor ERROR, the returned
     * LiveData never gets a value.
     */
    suspend fun bookTicket(ticket: TempTicket): LiveData<Result<Ticket>> {
        val result = MutableLiveData<Result<Ticket>>()
        try {
            // With no stored account, the thrown NullPointerException is caught below, so the
            // caller gets the generic error with code 0 and no request is sent.
            val account = accountRepository.getAccount() ?: throw NullPointerException()
            // The request combines the temporary ticket's trip fields with the account's email and
            // a name built as first name, a space, then last name.
            val response = ticketRemoteDataSource.execute(
                { bookTicketCoroutine(
                    ticketRemoteDataSource,
                    ticket.tripId,
                    ticket.source,
                    ticket.destination,
                    ticket.busCompany,
                    ticket.phone,
                    account.email,
                    ticket.travelTime,
                    "${account.firstName} ${account.lastName}",
                    ticket.destinationId,
                    ticket.subScheduleId
                ) }
            )

            if (response.status == Status.SUCCESS) {
                // A SUCCESS response whose data is null throws here, so it is reported as the
                // generic error, not as success.
                result.postValue(Result.success((response.data as ResultsResponse<Ticket>).data ?: throw NullPointerException()))
            } else if (response.status == Status.ERROR) {
                result.postValue(Result.error(response.message, response.code))
            }
        }catch (ex: java.lang.Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    suspend fun getTicketQRCode(ticketId: String): LiveData<Result<Ticket>> {
        val result = MutableLiveData<Result<Ticket>>()
        try {
            val response = ticketRemoteDataSource.execute { qrCodeRequest(ticketRemoteDataSource, ticketId) }

            if (response.status == Status.SUCCESS) {
                // The ticket is stored before it is posted, so a later ERROR for the same id can
                // fall back to this local row.
                dao.insertTicketAndGetId((response.data as ResultsResponse<Ticket>).data ?: throw NullPointerException())
                result.postValue(Result.success((response.data as ResultsResponse<Ticket>).data ?: throw NullPointerException()))
            } else if (response.status == Status.ERROR) {
                // The fallback looks the ticket up by the same ticketId through getTicketByCode. A
                // cached ticket is treated as usable only when its output is non-null, and the row
                // is then read a second time to be posted.
                val output = dao.getTicketByCode(ticketId)?.output
                if (output != null) {
                    result.postValue(Result.success(dao.getTicketByCode(ticketId)))
                } else {
                    result.postValue(Result.error(response.message, response.code))
                }
            }
        }catch (ex: java.lang.Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    suspend fun checkPaymentStatus(transactionId: String): LiveData<Result<Ticket>> {
        val result = MutableLiveData<Result<Ticket>>()
        try {
            val response = ticketRemoteDataSource.execute { checkPaymentStatusCoroutine(ticketRemoteDataSource, transactionId) }

            if (response.status == Status.SUCCESS) {
                result.postValue(Result.success((response.data as ResultsResponse<Ticket>).data ?: throw NullPointerException()))
                // Success is posted before the row is inserted. If insertTicket throws, the catch
                // posts the generic error after the success value.
                dao.insertTicket((response.data as ResultsResponse<Ticket>).data ?: throw NullPointerException())
            } else if (response.status == Status.ERROR) {
                result.postValue(Result.error(response.message, response.code))
            }
        }catch (ex: java.lang.Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

    /**
     * The caller owns the LiveData, so every post, including the cached list sent before the
     * network call, goes to the observer it already holds.
     */
    suspend fun getUpcomingTicket(result: MutableLiveData<Result<List<Ticket>>>) {
        try {
            result.postValue(Result.success(dao.getUpcomingTickets()))
            val response = ticketRemoteDataSource.execute { upcomingTicketRequest(ticketRemoteDataSource) }

            if (response.status == Status.SUCCESS) {
                // The fetched tickets are merged into the local table, and the local upcoming
                // tickets are emitted, not just the server response.
                dao.insertTickets((response.data as ResultsResponse<List<Ticket>>).data ?: throw NullPointerException())
                result.postValue(Result.success(dao.getUpcomingTickets()))
            } else if (response.status == Status.ERROR) {
                result.postValue(Result.error(response.message, response.code))
            }
        }catch (ex: java.lang.Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
    }

    suspend fun getAllBusStop(result: MutableLiveData<Result<List<BusStop>>>) {
        try {
            // Loading and the cached stops are posted back to back. postValue keeps only the
            // latest pending value, so observers may see only the cached list.
            result.postValue(Result.loading(null))
            result.postValue(Result.success(busStopDao.getAll()))
            val response = ticketRemoteDataSource.execute { busStopCoroutine(ticketRemoteDataSource) }

            if (response.status == Status.SUCCESS) {
                // The table is cleared before the new stops are inserted. If the data is null, the
                // throw happens after deleteAll, which leaves the cache empty, and the generic
                // error is posted.
                busStopDao.deleteAll()
                busStopDao.insert((response.data as ResultsResponse<List<BusStop>>).data ?: throw NullPointerException())
                result.postValue(Result.success(busStopDao.getAll()))
            } else if (response.status == Status.ERROR) {
                result.postValue(Result.error(response.message, response.code))
            }
        }catch (ex: java.lang.Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
    }

    /**
     * Bus lookups are never cached. The result depends only on the remote call for the given stop
     * names and ids.
     */
    suspend fun getBusDetails(source: String, destination: String, sourceId: String, destinationId: String): LiveData<Result<List<Bus>>> {
        val result = MutableLiveData<Result<List<Bus>>>()
        try {
            val response = ticketRemoteDataSource.execute { checkBusCoroutine(ticketRemoteDataSource, source, destination, sourceId, destinationId) }

            if (response.status == Status.SUCCESS) {
                result.postValue(Result.success((response.data as ResultsResponse<List<Bus>>).data ?: throw NullPointerException()))
            } else if (response.status == Status.ERROR) {
                result.postValue(Result.error(response.message, response.code))
            }
        }catch (ex: java.lang.Exception) {
            result.postValue(Result.error("Something went wrong", 0))
        }
        return result
    }

}
