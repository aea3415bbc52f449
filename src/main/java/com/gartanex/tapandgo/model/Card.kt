package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A Tap&Go card; embedded in [CardDetail] (columns id_card ... updated_at_ of card_detail).
 */
@Keep
data class Card(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("full_code")
    val fullCode: String,
    @field:SerializedName("last_code")
    val lastCode: String,
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("card_type_id")
    val cardTypeId: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("deleted_at")
    val deletedAt: String?,
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("updated_at")
    val updatedAt: String?
)
