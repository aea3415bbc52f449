package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One card transaction (top up, trip ...) from card/card-transaction, cached in card_history.
 */
@Keep
@Entity(tableName = "card_history")
data class CardHistory(
    @PrimaryKey
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("card_transaction_type_id")
    val cardTransactionTypeId: Int,
    @field:SerializedName("card_id")
    val cardId: Int,
    @field:SerializedName("from_id")
    val fromId: Int,
    @field:SerializedName("to_id")
    val toId: Int,
    @field:SerializedName("client_id")
    val clientId: Int,
    @field:SerializedName("transport_company_id")
    val transportCompanyId: Int,
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("last_balance")
    val lastBalance: Int,
    @field:SerializedName("new_balance")
    val newBalance: Int,
    @field:SerializedName("payment_type_id")
    val paymentTypeId: Int,
    @field:SerializedName("details")
    val details: String?,
    @field:SerializedName("channel")
    val channel: String?,
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("updated_at")
    val updatedAt: String?,
    @field:SerializedName("phone")
    val phone: String?,
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("card_number")
    val cardNumber: String?,
    @field:SerializedName("code")
    val code: String?,
    @Embedded
    @field:SerializedName("from")
    val from: UserProfile?,
    @Embedded
    @field:SerializedName("payment_type")
    val paymentType: PaymentType?,
    @field:SerializedName("deleted_at")
    val deletedAt: String?,
    @field:SerializedName("payment_reference")
    val paymentReference: String?,
    @field:SerializedName("payment_status")
    val paymentStatus: String?,
    @field:SerializedName("card_transaction_type")
    val cardTransactionType: String?,
    // Not a column: the database always gives null here.
    @Ignore
    @field:SerializedName("card")
    val card: Card?,
    @field:SerializedName("to")
    val to: String?,
    @field:SerializedName("client")
    val client: String?,
    @field:SerializedName("transport_company")
    val transportCompany: String?
) {

    /**
     * The sender of a transaction (columns from_id ... deviceToken).
     */
    @Keep
    class UserProfile(
        @JvmField @field:SerializedName("id") val id: Int,
        @JvmField @field:SerializedName("phone") val phone: String?,
        @JvmField @field:SerializedName("email") val email: String?,
        @JvmField @field:SerializedName("first_name") val firstName: String?,
        @JvmField @field:SerializedName("last_name") val lastName: String?,
        @JvmField @field:SerializedName("status") val status: String?,
        @JvmField @field:SerializedName("code") val code: String?,
        @JvmField @field:SerializedName("created_at") val createdAt: String?,
        @JvmField @field:SerializedName("username") val username: String?,
        @JvmField @field:SerializedName("device_token") val deviceToken: String?
    )

    /**
     * How a transaction was paid (columns payment_type_id ... payment_type_update_at).
     */
    @Keep
    class PaymentType(
        @JvmField @field:SerializedName("id") val id: Int,
        @JvmField @field:SerializedName("name") val name: String?,
        @JvmField @field:SerializedName("details") val details: String?,
        @JvmField @field:SerializedName("deleted_at") val deletedAt: String?,
        @JvmField @field:SerializedName("created_at") val createdAt: String?,
        @JvmField @field:SerializedName("updated_at") val updatedAt: String?
    )
}
