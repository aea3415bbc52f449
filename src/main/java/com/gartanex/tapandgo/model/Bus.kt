package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One bus (trip) of the list answered by mobile/check-destination.
 */
@Keep
data class Bus(
    @field:SerializedName("trip_id")
    val tripId: Int,
    @field:SerializedName("company")
    val company: String,
    @field:SerializedName("time")
    val time: String,
    @field:SerializedName("price")
    val price: Int,
    @field:SerializedName("seats_available")
    val seatsAvailable: Int
)
