/*
 * Registers a card with number, expiry and holder name via the card service.
 */
package app.repository

suspend fun registerCardCoroutine(
    dataSource: CardRemoteDataSource,
    cardNumber:String,
    expiryDate:String,
    holderName:String
) = dataSource.service.registerCard(
    cardNumber,
    expiryDate,
    holderName
)
