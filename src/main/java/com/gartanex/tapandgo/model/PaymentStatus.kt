/*
 * Binds a payment's state, as received in JSON, to typed properties, with each JSON key mapped to
 * its property through SerializedName on the backing field.
 */
package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Amounts and timestamps stay strings exactly as the JSON carries them, while the identifiers are
 * parsed as Int.
 */
@Keep //To tell proguard not to remove it during optimizations
data class PaymentStatus(

	@field:SerializedName("from_id")
	val fromId: Int,

	@field:SerializedName("details")
	val details: String,

	@field:SerializedName("amount")
	val amount: String,

	@field:SerializedName("channel")
	val channel: String,

	@field:SerializedName("phone")
	val phone: String,

	@field:SerializedName("payment_type_id")
	val paymentTypeId: Int,

	@field:SerializedName("card_number")
	val cardNumber: String,

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("updated_at")
	val updatedAt: String,

	@field:SerializedName("created_at")
	val createdAt: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("payment_reference")
	val paymentReference: String,

	@field:SerializedName("payment_status")
	val paymentStatus: String
)
