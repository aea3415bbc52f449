/*
 * Wraps each remote card call in a LiveData holding a single Result, filled in before the LiveData
 * is returned. Each method calls cardRemoteDataSource.execute and branches on the returned status.
 * On SUCCESS, card lists and histories are stored through the DAO, and on ERROR they fall back to
 * the DAO's cached rows. Any exception, including one from a failed non-null assertion, becomes an
 * error Result with code 0. MutableLiveData.value may only be set on the main thread, which is why
 * only the DAO reads are moved to Dispatchers.IO.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.CardDao
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.database.Status
import com.gartanex.tapandgo.model.CardDetail
import com.gartanex.tapandgo.model.CardHistory
import com.gartanex.tapandgo.model.CardRegistered
import com.gartanex.tapandgo.model.CardTransactionStatus
import com.gartanex.tapandgo.model.PaymentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CardRepository(
    private val dao: CardDao,
    private val cardRemoteDataSource: CardRemoteDataSource
) {

    /**
     * On SUCCESS the fresh list replaces nothing in memory but is written to the DAO first, so a
     * later ERROR can serve it from the cache.
     */
    suspend fun getMyCards(): LiveData<Result<List<CardDetail>>> {

        //remote handling with local database handling
        val observableData = MutableLiveData<Result<List<CardDetail>>>()
        return try {
            val newCallData = cardRemoteDataSource.execute { getMyCardsCoroutine(cardRemoteDataSource) }
            if (newCallData.status == Status.SUCCESS) {
                dao.insertCardDetails(newCallData.data!!.data!!)
                observableData.value =
                    Result.success(newCallData.data!!.data!!)
            } else if (newCallData.status == Status.ERROR) {
                // The cached read runs on IO, while the assignments to value below stay on the
                // caller's thread.
                val localData = withContext(Dispatchers.IO) { dao.getAllCardDetails() }
                // A null or empty cache counts as no data: with 3 cached cards the caller gets
                // success with those 3, and with 0 it gets the remote message and code.
                if (!localData.isNullOrEmpty()) {
                    observableData.value =
                        Result.success(localData)
                } else {
                    observableData.value = Result.error(
                        newCallData.message!!, newCallData.code
                    )
                }

            }
            // Statuses other than SUCCESS and ERROR leave the LiveData without any value.
            observableData

        } catch (e: Exception) {
            e.printStackTrace()
            // Code 0 marks a local failure rather than a remote one.
            observableData.value = Result.error("Something went wrong", 0)
            observableData
        }
    }

    /**
     * This follows the same flow as getMyCards, using the card-history DAO methods.
     */
    suspend fun getCardHistory(): LiveData<Result<List<CardHistory>>> {

        //remote handling with local database handling
        val observableData = MutableLiveData<Result<List<CardHistory>>>()
        return try {
            // The callable reference binds a new coroutine object for each call.
            val newCallData = cardRemoteDataSource.execute(GetCardHistoryCoroutine(cardRemoteDataSource)::invoke)
            if (newCallData.status == Status.SUCCESS) {
                dao.insertCardHistories(newCallData.data!!.data!!)
                observableData.value =
                    Result.success(newCallData.data!!.data!!)
            } else if (newCallData.status == Status.ERROR) {
                // If the remote call failed, fall back to the histories cached by an earlier
                // successful call.
                val localData = withContext(Dispatchers.IO) { dao.getAllCardHistories() }
                if (!localData.isNullOrEmpty()) {
                    observableData.value =
                        Result.success(localData)
                } else {
                    observableData.value = Result.error(
                        newCallData.message!!, newCallData.code
                    )
                }

            }
            observableData

        } catch (e: Exception) {
            e.printStackTrace()
            observableData.value = Result.error("Something went wrong", 0)
            observableData
        }
    }

    /**
     * @param cardId : Card ID
     * @param currency : Currency code
     * @param amount : Transaction Value
     * @param merchantId : Merchant Id
     * */
    suspend fun performCardTransaction(
        cardId: String,
        currency: String,
        amount: String,
        merchantId: String, description: String
    ): LiveData<Result<PaymentStatus>> {
        val observableData = MutableLiveData<Result<PaymentStatus>>()
        return try {
            val newCallData = cardRemoteDataSource.execute(
                { performCardTransactionCoroutine(
                    cardRemoteDataSource,
                    cardId, currency, amount, merchantId, description
                ) }
            )
            // A successful response can still lack a payload, and that case is reported as an
            // error.
            if (newCallData.status == Status.SUCCESS) {
                if (newCallData.data!!.data != null) {
                    observableData.value =
                        Result.success(newCallData.data!!.data!!)
                } else {
                    // This error takes its message and status from the inner response body rather
                    // than from the outer call, and passes null as the third argument.
                    observableData.value = Result.error(newCallData.data!!.message!!, newCallData.data!!.status, null)
                }
            } else if (newCallData.status == Status.ERROR) {
                // Transaction results are never cached, so a remote error is passed straight
                // through.
                observableData.value = Result.error(
                    newCallData.message!!, newCallData.code
                )
            }
            observableData

        } catch (e: Exception) {
            Timber.e("$e")
            e.printStackTrace()
            observableData.value = Result.error("Something went wrong ", 0)
            observableData
        }
    }

    /**
     * This has no local fallback; the Result mirrors the remote outcome.
     */
    suspend fun getCardTransactionStatus(cardId: String): LiveData<Result<CardTransactionStatus>> {
        val observableData = MutableLiveData<Result<CardTransactionStatus>>()
        return try {
            val newCallData = cardRemoteDataSource.execute(
                GetCardTransactionStatusCoroutine(
                    cardRemoteDataSource,
                    cardId,
                )::invoke
            )
            if (newCallData.status == Status.SUCCESS) {
                observableData.value =
                    Result.success(newCallData.data!!.data!!)
            } else if (newCallData.status == Status.ERROR) {
                observableData.value = Result.error(
                    newCallData.message!!, newCallData.code
                )
            }
            observableData

        } catch (e: Exception) {
            e.printStackTrace()
            observableData.value = Result.error("Something went wrong", 0)
            observableData
        }
    }

    suspend fun deleteCard(cardId: String): LiveData<Result<Boolean>> {
        val observableData = MutableLiveData<Result<Boolean>>()

        return try {
            // Loading is set before the call but is replaced by the final Result before the
            // LiveData is returned. An observer attached afterwards therefore sees only the last
            // value.
            observableData.value = Result.loading(null)
            val newCallData = cardRemoteDataSource.execute(
                DeleteCardCoroutine(
                    cardRemoteDataSource,
                    cardId,
                )::invoke
            )
            if (newCallData.status == Status.SUCCESS) {
                // Success carries true only and ignores any payload in the response.
                observableData.value =
                    Result.success(true)
            } else if (newCallData.status == Status.ERROR) {
                observableData.value = Result.error(
                    newCallData.message!!, newCallData.code
                )
            }
            observableData
        } catch (e: Exception) {
            e.printStackTrace()
            observableData.value = Result.error("Something went wrong", 0)
            observableData
        }
    }

    suspend fun registerCard(
        holderName: String,
        cardNumber: String,
        expDate: String
    ): LiveData<Result<CardRegistered>> {
        val observableData = MutableLiveData<Result<CardRegistered>>()

        return try {
            // As in deleteCard, this loading state is overwritten before any observer can attach.
            observableData.value = Result.loading(null)
            val newCallData = cardRemoteDataSource.execute(
                { registerCardCoroutine(
                    cardRemoteDataSource,
                    holderName,
                    cardNumber,
                    expDate,
                ) }
            )
            if (newCallData.status == Status.SUCCESS) {
                // A SUCCESS response without a payload throws here. The catch below turns that
                // into the generic error.
                observableData.value =
                    newCallData.data?.data?.let { Result.success(it) }
                        ?: throw NullPointerException()
            } else if (newCallData.status == Status.ERROR) {
                observableData.value = Result.error(
                    newCallData.message!!, newCallData.code
                )
            }
            observableData
        } catch (e: Exception) {
            // Unlike the other methods, this catch does not print the stack trace.
            observableData.value = Result.error("Something went wrong", 0)
            observableData
        }
    }

}
