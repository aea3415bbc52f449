/*
 * Fetches the user's cards from the card data source's service.
 */
package app.repository

suspend fun getMyCardsCoroutine(
    dataSource: CardRemoteDataSource
) = dataSource.service.getUserCards()
