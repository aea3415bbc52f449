/*
 * Extension that calls the same cardRepository.getMyCards as CardViewModel.getMyCards, so it takes
 * exactly the same path and sets the same result.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

fun CardViewModel.getMyCardsFromLocal () {
    viewModelScope.launch(Dispatchers.Main) {
        val liveData = cardRepository.getMyCards()
        viewModelScope.launch (Dispatchers.Main) {
            cardDetailsResult.value = liveData.value
        }
    }
}
