/*
 * Extension on MyTicketViewModel that runs the QR-code request on the IO dispatcher. A main-thread
 * coroutine then copies the LiveData value into _ticketResult, because LiveData.value may only be
 * set on the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

fun MyTicketViewModel.getTicketQRCode(ticketId:String) {
    viewModelScope.launch(Dispatchers.IO) {
        val liveData = ticketRepository.getTicketQRCode(ticketId)
        viewModelScope.launch (Dispatchers.Main) {
            _ticketResult.value = liveData.value
        }
    }
}
