package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun deleteCardCoroutine(
    viewModel:CardViewModel,
    slug:String
){
    // Slug identifies the card to delete; the result is read once after the call returns.
    // The repository sets its LiveData value directly, so the call runs on the main thread.
    val data = withContext(Dispatchers.Main) { viewModel.cardRepository.deleteCard(slug) }
    // The result is written on Main because setting value off the main thread throws.
    viewModel.viewModelScope.launch (Dispatchers.Main){
        viewModel.booleanResult.value = data.value
    }
}

/**
 * The block DeleteCardConfirmListener launches to delete the card with code slug.
 */
class DeleteCardCoroutine(val viewModel: CardViewModel, val slug: String, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = deleteCardCoroutine(viewModel, slug)
}
