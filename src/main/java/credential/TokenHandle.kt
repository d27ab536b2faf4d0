/*
 * Wraps a token string, compares and hashes it by that string, and parcels it as field 1 inside
 * one header.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import creator.ParcelCreator

import java.util.Arrays

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

class TokenHandle(val token: String) : ParcelableBase() {
    init {
        o_2.i(token)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TokenHandle) {
            return false
        }
        return token.equals(other.token)
    }

    /**
     * Hashes only token, the one field that equals compares, so equal handles hash alike.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(token))
    }


    override fun writeToParcel(parcel: Parcel, i: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        DelayHelper.writeString(parcel, 1, token, false)
        DelayHelper.finishHeader(header, parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenHandle> = ParcelCreator(12)
    }

}
