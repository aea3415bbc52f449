/*
 * Lets the UI start card requests and observe their results. Each request method launches a
 * main-thread coroutine that calls CardRepository. A second, queued coroutine then copies whatever
 * value the returned LiveData holds into a MutableLiveData, which observers see through a
 * read-only LiveData. Only that one value is copied, and later changes to the repository's
 * LiveData are not forwarded.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CardRepository
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.model.CardDetail
import com.gartanex.tapandgo.model.CardHistory
import com.gartanex.tapandgo.model.CardRegistered
import com.gartanex.tapandgo.model.CardTransactionStatus
import com.gartanex.tapandgo.model.PaymentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so work still pending when the ViewModel is cleared is
 * cancelled; coroutineScopeIO is never used here.
 */
class CardViewModel(val cardRepository:CardRepository, coroutineScopeIO: CoroutineScope): ViewModel() {

    private val cardDetailLive = MutableLiveData<Result<CardDetail>>()
    private val paymentStatusResult = MutableLiveData<Result<PaymentStatus>>()
    @JvmField val paymentStatusLive : LiveData<Result<PaymentStatus>> = paymentStatusResult

    val cardHistoryResult = MutableLiveData<Result<List<CardHistory>>>()
    @JvmField val cardHistoryLive: LiveData<Result<List<CardHistory>>> = cardHistoryResult

    /**
     * Public because extension functions declared outside the class, such as getMyCardsFromLocal,
     * must write to it.
     */
    val cardDetailsResult = MutableLiveData<Result<List<CardDetail>>>()
    val cardDetailsLive: LiveData<Result<List<CardDetail>>> = cardDetailsResult

    /**
     * Written by the registerCard extension, so it cannot be private.
     */
    val cardRegisteredResult = MutableLiveData<Result<CardRegistered>>()
    val cardRegisteredLive: LiveData<Result<CardRegistered>> = cardRegisteredResult

    val booleanResult = MutableLiveData<Result<Boolean>>()
    @JvmField val booleanLive: LiveData<Result<Boolean>> = booleanResult

    private val transactionStatusResult = MutableLiveData<Result<CardTransactionStatus>>()
    @JvmField val transactionStatusLive: LiveData<Result<CardTransactionStatus>> = transactionStatusResult

    fun performCardTransaction(transactionType:String, cardNo:String, amount:String, phone:String, paymentTypeId:String ) {
        // The repository sets its LiveData value directly, so the call runs on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val liveData = cardRepository.performCardTransaction(transactionType, cardNo, amount, phone, paymentTypeId)
            // Dispatchers.Main queues this coroutine rather than running it at once, so value is
            // read when it runs, after the outer block has finished.
            viewModelScope.launch (Dispatchers.Main) {
                paymentStatusResult.value = liveData.value
            }
        }
    }

    /**
     * Looks up a transaction's status by code and publishes it on transactionStatusLive, using the
     * same two-step copy as performCardTransaction.
     */
    fun getCardTransactionStatus (code:String) {
        viewModelScope.launch(Dispatchers.Main) {
            val liveData = cardRepository.getCardTransactionStatus(code)
            viewModelScope.launch (Dispatchers.Main) {
                transactionStatusResult.value = liveData.value
            }
        }
    }

    /**
     * Shares cardDetailsResult with getMyCardsFromLocal, so observers cannot tell which call
     * produced a result.
     */
    fun getMyCards () {
        viewModelScope.launch(Dispatchers.Main) {
            val liveData = cardRepository.getMyCards()
            viewModelScope.launch (Dispatchers.Main) {
                cardDetailsResult.value = liveData.value
            }
        }
    }


}
