package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun deleteCardCoroutine(
    viewModel:CardViewModel,
    slug:String
){
    // Slug identifies the card to delete; the result is read once after the call returns.
    val data = viewModel.cardRepository.deleteCard(slug)
    // The result is written on Main because setting value off the main thread throws.
    viewModel.viewModelScope.launch (Dispatchers.Main){
        viewModel.booleanResult.value = data.value
    }
}
