/*
 * Wraps a list of transports that is compared as a set and parcelled as one typed list in field 1.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import java.util.Arrays
import java.util.HashSet

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

class TransportList(transports: ArrayList<Any>) : ParcelableBase() {
    init {
        o_2.i(transports)
    }

    val transports: List<Any> = transports

    override fun equals(other: Any?): Boolean {
        if (other !is TransportList) {
            return false
        }
        // Mutual containment ignores order and duplicates, so [a, b] equals [b, a, a].
        return this.transports.containsAll(other.transports) && other.transports.containsAll(this.transports)
    }

    override fun hashCode(): Int {
        // Hashing a HashSet of the list gives [a, b] and [b, a, a] the same hash, in step with
        // equals.
        return Arrays.hashCode(arrayOf<Any?>(HashSet(transports)))
    }


    override fun writeToParcel(parcel: Parcel, i: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        DelayHelper.writeTypedList(parcel, 1, transports, false)
        DelayHelper.finishHeader(header, parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportList> = ClickHandler(13)
    }
}
