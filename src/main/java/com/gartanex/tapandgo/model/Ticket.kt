/*
 * Ticket holds one booked ticket: Gson fills it from JSON using the snake_case keys in the
 * SerializedName annotations, and Android can pass it between components as a Parcelable.
 * writeToParcel flattens the fields in constructor order. TicketParcelCreator, exposed through
 * CREATOR, reads them back in that same order to rebuild an equal Ticket.
 */
package com.gartanex.tapandgo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Keep stops the shrinker from removing or renaming the class and its members, which Gson fills by
 * reflection.
 */
@Keep
data class Ticket(
    @SerializedName("code")
    val code: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("payment_type_id")
    val paymentTypeId: Int,
    @SerializedName("departure_time")
    val departureTime: String,
    @SerializedName("starting_point")
    val startingPoint: String,
    @SerializedName("ending_point")
    val endingPoint: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("destination_id")
    val destinationId: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("route_name")
    val routeName: String,
    @SerializedName("ticket_id")
    val ticketId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("ticket_status")
    val ticketStatus: String,
    @SerializedName("travel_date")
    val travelDate: Date,
    @SerializedName("plate_number")
    val plateNumber: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("agence_name")
    val agenceName: String,
    @SerializedName("tt")
    val tt: Date,
    @SerializedName("promotion_code")
    val promotionCode: String,
    @SerializedName("payment_code")
    val paymentCode: String? = null,
    @SerializedName("validation_status")
    val validationStatus: String,
    @SerializedName("sub_agent_id")
    val subAgentId: String,
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("qrcode")
    var output: String? = null
) : Parcelable{
    // Reads values in exactly the order writeToParcel writes them, so changing the order or adding
    // a field on one side without the other shifts every later field.
    class TicketParcelCreator : Parcelable.Creator<Ticket> {
        /**
         * Every string except paymentCode and output is forced non-null with !!, so a parcel
         * holding null in one of those slots throws NullPointerException. travelDate and tt come
         * back through readSerializable and a cast to Date.
         */
        override fun createFromParcel(parcel: Parcel): Ticket {
            return Ticket(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

        }

        /**
         * Android uses this when it unmarshals Ticket arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }

    }

    // Writes 25 values in constructor order: ints for paymentTypeId, destinationId and price,
    // Serializable for the two dates, and strings for everything else.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(status)
        parcel.writeInt(paymentTypeId)
        parcel.writeString(departureTime)
        parcel.writeString(startingPoint)
        parcel.writeString(endingPoint)
        parcel.writeString(currency)
        parcel.writeInt(destinationId)
        parcel.writeString(phone)
        parcel.writeString(routeName)
        parcel.writeString(ticketId)
        parcel.writeString(createdAt)
        parcel.writeInt(price)
        parcel.writeString(ticketStatus)
        parcel.writeSerializable(travelDate)
        parcel.writeString(plateNumber)
        parcel.writeString(companyName)
        parcel.writeString(agenceName)
        parcel.writeSerializable(tt)
        parcel.writeString(promotionCode)
        // paymentCode may be null; writeString accepts null, and readString on the reading side
        // returns null for it.
        parcel.writeString(paymentCode)
        parcel.writeString(validationStatus)
        parcel.writeString(subAgentId)
        parcel.writeString(clientName)
        // output is a var, so a value assigned after construction is also carried across.
        parcel.writeString(output)
    }

    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on Ticket, where the Android Parcelable runtime
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = TicketParcelCreator()
    }
}
