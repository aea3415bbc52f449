/*
 * Fetches card transactions from the card service when invoked.
 */
package app.repository

class GetCardHistoryCoroutine(private val cardRemoteDataSource: CardRemoteDataSource) {
    suspend operator fun invoke() = cardRemoteDataSource.service.getCardTransactions()
}
