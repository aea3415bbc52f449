/*
 * getBusDetails launches on IO, and getBusDetailsCoroutine queries the repository there, then
 * switches to Main to copy the returned LiveData's value into buses.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun getBusDetailsCoroutine(
    viewModel: BusViewModel,
    origin:String,
    destination:String,
    date: String,
    time: String
) {
    val data = viewModel.ticketRepository.getBusDetails(
        origin,
        destination,
        date,
        time
    )
    // Setting a LiveData value needs the main thread, so this copy runs on Main.
    viewModel.viewModelScope.launch (Dispatchers.Main){
        viewModel.buses.value = data.value
    }
}

/**
 * Starts the bus search for BusDetailsFragment on the IO dispatcher; the result lands in buses.
 */
fun BusViewModel.getBusDetails(origin: String, destination: String, date: String, time: String) {
    viewModelScope.launch(Dispatchers.IO) {
        getBusDetailsCoroutine(this@getBusDetails, origin, destination, date, time)
    }
}
