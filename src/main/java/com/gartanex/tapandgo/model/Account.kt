/*
 * Defines the account record that Room stores in the account table, Gson maps by the serialized
 * names, and Android parcels between screens. writeToParcel flattens the nine constructor fields,
 * and AccountParcelCreator rebuilds an Account by reading them back in that same sequence. Adding,
 * removing or moving a field means changing both sides together.
 */
package com.gartanex.tapandgo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user: stored in the account table, sent by mobile/authenticate, register and verify,
 * and passed between the sign-up and PIN screens as the "account" extra.
 */
@Keep
@Entity(tableName = "account")
data class Account(
    @PrimaryKey
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("token")
    val token: String? = null,
    @field:SerializedName("first_name")
    val firstName: String = "",
    @field:SerializedName("last_name")
    val lastName: String = "",
    @field:SerializedName("phone")
    var phone: String = "",
    @field:SerializedName("email")
    val email: String = "",
    @field:SerializedName("status")
    var status: String = "",
    @field:SerializedName("card_number")
    val cardNumber: String = "",
    @field:SerializedName("password")
    var password: String? = null
) : Parcelable {

    // Same order as createFromParcel reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // token is nullable; the creator reads it back without !!, so a null token survives the
        // round trip.
        parcel.writeString(token)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(status)
        parcel.writeString(cardNumber)
        // password is the other nullable field. It is read last, also without !!.
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = AccountParcelCreator()
    }

    class AccountParcelCreator : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // The six readString calls for firstName through cardNumber use !!, so a null in any
            // of those slots throws NullPointerException. writeToParcel writes them from non-null
            // Strings, so a parcel it produced does not hold null there.
            return Account(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
