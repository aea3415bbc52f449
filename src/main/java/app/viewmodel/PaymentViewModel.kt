/*
 * Runs ticket booking and payment-status checks for a UI. Each action calls the repository on the
 * IO dispatcher inside viewModelScope, then switches to the main thread to publish the value
 * through a private MutableLiveData that is exposed as read-only LiveData. The account is loaded
 * lazily through the separately injected scope.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileDetailsContinuation
import app.repository.TicketRepository
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.model.Account
import com.gartanex.tapandgo.model.TempTicket
import com.gartanex.tapandgo.model.Ticket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentViewModel(val ticketRepository: TicketRepository, val coroutineScopeIO: CoroutineScope) : ViewModel() {

    private val bookingResult: MutableLiveData<Result<Ticket>> = MutableLiveData()
    val bookingResultLive: LiveData<Result<Ticket>> = bookingResult

    private val paymentStatus: MutableLiveData<Result<Ticket>> = MutableLiveData()
    val paymentStatusLive: LiveData<Result<Ticket>> = paymentStatus

    /**
     * Must be assigned before bookTicket; it is first read inside the IO coroutine, so a missing
     * value fails there after loading was posted.
     */
    lateinit var tempTicket: TempTicket

    fun bookTicket() {
        // Set synchronously, so bookTicket must be called on the main thread; observers see
        // loading before the IO call starts.
        bookingResult.value = Result.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = ticketRepository.bookTicket(tempTicket)
            viewModelScope.launch(Dispatchers.Main) { bookingResult.value = result.value }
        }
    }

    fun getPaymentStatus(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // No loading value is posted first, so observers keep the previous status until this
            // check returns.
            val result = ticketRepository.checkPaymentStatus(code)
            viewModelScope.launch(Dispatchers.Main) { paymentStatus.value = result.value }
        }
    }




    /**
     * The fetch starts on first access only and runs in coroutineScopeIO, not viewModelScope, so
     * clearing this ViewModel does not cancel it.
     */
    val account: LiveData<Result<Account>> by lazy {
        val result: MutableLiveData<Result<Account>> = MutableLiveData()
        // The continuation gets the account repository and the LiveData to fill, with null as the
        // third argument.
        coroutineScopeIO.launch(block = ProfileDetailsContinuation(ticketRepository.accountRepository, result, null) as suspend CoroutineScope.() -> Unit)
        result
    }


}
