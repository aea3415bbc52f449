/*
 * Extension on CardViewModel that registers a card from its number, phone number and rfId through
 * the repository, then copies the returned value into cardRegisteredResult on the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

fun CardViewModel.registerCard (cardNo: String, phoneNo:String, rfId:String) {
    viewModelScope.launch(Dispatchers.Main) {
        val liveData = cardRepository.registerCard(cardNo, phoneNo, rfId)
        viewModelScope.launch (Dispatchers.Main) {
            cardRegisteredResult.value = liveData.value
        }
    }
}
