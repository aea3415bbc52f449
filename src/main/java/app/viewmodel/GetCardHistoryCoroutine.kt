package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun getCardHistoryCoroutine(
    viewModel: CardViewModel
){
   // History is read once after the call; the copy is posted to Main for the LiveData write.
   // The repository sets its LiveData value directly, so the call runs on the main thread.
   val data = withContext(Dispatchers.Main) { viewModel.cardRepository.getCardHistory() }
    viewModel.viewModelScope.launch (Dispatchers.Main){
        viewModel.cardHistoryResult.value = data.value
    }
}

/**
 * The block CardHistoryFragment launches to load the card history.
 */
class GetCardHistoryCoroutine(val viewModel: CardViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = getCardHistoryCoroutine(viewModel)
}
