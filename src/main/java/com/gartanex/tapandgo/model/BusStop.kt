package com.gartanex.tapandgo.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A bus stop (start point) from mobile/start-point, cached in the bus_stop table.
 */
@Keep
@Entity(tableName = "bus_stop")
data class BusStop(
    @PrimaryKey(autoGenerate = true)
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("from_name")
    val fromName: String
)
