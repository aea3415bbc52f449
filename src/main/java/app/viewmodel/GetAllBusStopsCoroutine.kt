/*
 * Has the ticket repository load all bus stops into the view model's _busStopResult.
 */
package app.viewmodel

suspend fun getAllBusStopsCoroutine(
    viewModel:BusStopViewModel
) = viewModel.ticketRepository.getAllBusStop(viewModel._busStopResult)
