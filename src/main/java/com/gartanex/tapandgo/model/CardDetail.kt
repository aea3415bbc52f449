package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A card of the user with its balance (amount), from card/user-card, cached in card_detail.
 */
@Keep
@Entity(tableName = "card_detail")
data class CardDetail(
    @PrimaryKey
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("card_id")
    val cardId: Int,
    @field:SerializedName("user_id")
    val userId: Int,
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("updated_at")
    val updatedAt: String?,
    @Embedded
    @field:SerializedName("card")
    val card: Card,
    @field:SerializedName("amount")
    val amount: String,
    @field:SerializedName("details")
    val details: String?,
    @field:SerializedName("deleted_at")
    val deletedAt: String?
)
