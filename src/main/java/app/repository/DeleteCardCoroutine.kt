/*
 * Wraps removing a card by id as a suspend callable object.
 */
package app.repository

class DeleteCardCoroutine(
    private val cardRemoteDataSource: CardRemoteDataSource,
    private val cardId: String
) {
    suspend operator fun invoke() = cardRemoteDataSource.service.removeCard(cardId)
}
