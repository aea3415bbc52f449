/*
 * Sends a card payment with amount, currency, description and reference to the card service's
 * makeCardPayment.
 */
package app.repository

suspend fun performCardTransactionCoroutine(
    dataSource: CardRemoteDataSource,
    cardId:String,
    amount:String,
    currency:String,
    description:String,
    reference:String
) = dataSource.service.makeCardPayment(
    cardId,
    amount,
    currency,
    description,
    reference
)
