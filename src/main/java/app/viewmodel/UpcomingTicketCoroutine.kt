/*
 * Runs the upcoming-ticket request on the IO dispatcher; nothing is copied back afterwards and no
 * switch to the main thread happens here.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// The repository fills ticketsResult itself
fun TicketViewModel.getUpcomingTicket () {
    viewModelScope.launch(Dispatchers.IO) {
        ticketRepository.getUpcomingTicket(ticketsResult)
    }
}
