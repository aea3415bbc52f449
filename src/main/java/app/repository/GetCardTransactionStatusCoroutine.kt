/*
 * Fetches one card's transaction status by id when invoked as a function.
 */
package app.repository

class GetCardTransactionStatusCoroutine(private val cardRemoteDataSource: CardRemoteDataSource, private val cardId: String) {
    suspend operator fun invoke() = cardRemoteDataSource.service.getCardTransactionStatus(cardId)
}
