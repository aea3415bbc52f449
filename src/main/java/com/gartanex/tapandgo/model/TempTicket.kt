/*
 * Holds a ticket being booked in mutable fields that default to empty strings and zeros, and makes
 * it Parcelable so Android components can pass it along. writeToParcel writes all thirteen fields
 * in a fixed order, and TicketParcelCreator reads them back in that same order into a fresh
 * default instance.
 */
package com.gartanex.tapandgo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep //To tell proguard not to remove it during optimizations
data class TempTicket(
    var source: String = "",
    var destination: String = "",
    var travelDate: String = "",
    var travelTime: String = "",
    var tripId: Int = 0,
    var busCompany: String = "",
    var phone: String = "",
    var price: Int = 0,
    var ticketQR: String = "",
    var code: String = "",
    var bookingStartTime: Long = 0L,
    var destinationId: Int = 0,
    var subScheduleId: Int = 0,
): Parcelable {
    /**
     * Each write's type and position must match the read in createFromParcel, so any new field is
     * added to both at the same point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(destination)
        parcel.writeString(travelDate)
        parcel.writeString(travelTime)
        parcel.writeInt(tripId)
        parcel.writeString(busCompany)
        parcel.writeString(phone)
        parcel.writeInt(price)
        parcel.writeString(ticketQR)
        parcel.writeString(code)
        parcel.writeLong(bookingStartTime)
        parcel.writeInt(destinationId)
        parcel.writeInt(subScheduleId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparceling.
         */
        @JvmField
        val CREATOR = TicketParcelCreator()
    }

    class TicketParcelCreator : Parcelable.Creator<TempTicket>{
        override fun createFromParcel(source: Parcel): TempTicket {
            val ticket = TempTicket()
            // Inside apply, this.source names the property, while the bare source is the Parcel
            // parameter.
            ticket.apply {
                // The assertion holds because every string was written from a non-null property.
                this.source = source.readString()!!
                this.destination = source.readString()!!
                this.travelDate = source.readString()!!
                this.travelTime = source.readString()!!
                this.tripId = source.readInt()
                this.busCompany = source.readString()!!
                this.phone = source.readString()!!
                this.price = source.readInt()
                this.ticketQR = source.readString()!!
                this.code = source.readString()!!
                this.bookingStartTime = source.readLong()
                this.destinationId = source.readInt()
                this.subScheduleId = source.readInt()
            }
            return ticket
        }

        override fun newArray(size: Int): Array<TempTicket?> {
            return arrayOfNulls(size)
        }

    }

}
