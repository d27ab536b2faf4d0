/*
 * Holds a signature counter and three byte arrays, compares and hashes the arrays by content, and
 * writes all four to a Parcel as numbered fields 1 to 4.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import java.util.Arrays

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

class SignedResponse(val counter: Long, val authenticatorData: ByteArray,
                     val clientDataJson: ByteArray,
                     val signature: ByteArray) : ParcelableBase() {
    init {
        o_2.i(authenticatorData)
        o_2.i(clientDataJson)
        o_2.i(signature)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SignedResponse) {
            return false
        }
        val signedResponse = other
        return (this.counter == signedResponse.counter && Arrays.equals(authenticatorData, signedResponse.authenticatorData)
                && Arrays.equals(clientDataJson, signedResponse.clientDataJson)
                && Arrays.equals(signature, signedResponse.signature))
    }

    override fun hashCode(): Int {
        // Each array is first reduced to its content hash, so two responses with equal bytes in
        // separate arrays hash alike, matching equals.
        return Arrays.hashCode(arrayOf<Any?>(counter, Arrays.hashCode(authenticatorData), Arrays.hashCode(clientDataJson), Arrays.hashCode(signature)))
    }


    override fun writeToParcel(parcel: Parcel, i: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        // The counter's field header is written separately with writeHeader and size 8, the byte
        // length of a Long, and the raw long follows it.
        DelayHelper.writeHeader(parcel, 1, 8)
        parcel.writeLong(counter)
        DelayHelper.writeByteArray(parcel, 2, authenticatorData, false)
        DelayHelper.writeByteArray(parcel, 3, clientDataJson, false)
        DelayHelper.writeByteArray(parcel, 4, signature, false)
        DelayHelper.finishHeader(header, parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedResponse> = ClickHandler(12)
    }
}
