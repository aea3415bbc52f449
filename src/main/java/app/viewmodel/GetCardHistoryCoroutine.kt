package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun getCardHistoryCoroutine(
    viewModel: CardViewModel
){
   // History is read once after the call; the copy is posted to Main for the LiveData write.
   val data = viewModel.cardRepository.getCardHistory()
    viewModel.viewModelScope.launch (Dispatchers.Main){
        viewModel.cardHistoryResult.value = data.value
    }
}
