package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of card/cards for the newly registered card; nothing reads its fields.
 */
@Keep
data class CardRegistered(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("status")
    val status: String?
)
