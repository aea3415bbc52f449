package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of card/card-transaction-status; paymentStatus stays "PENDING" until the payer approves.
 */
@Keep
data class CardTransactionStatus(
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("payment_status")
    val paymentStatus: String,
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("card_number")
    val cardNumber: String?
)
