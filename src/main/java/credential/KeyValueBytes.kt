/*
 * Holds a flat array of byte arrays read as key/value pairs and checks the pair layout when the
 * object is built. It parcels the array inside a nested header numbered 1.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import creator.ParcelCreator

import java.util.Arrays

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

class KeyValueBytes(pairs: Array<ByteArray?>?) : ParcelableBase() {
    val pairs: Array<ByteArray?>

    override fun equals(other: Any?): Boolean {
        if (other !is KeyValueBytes) {
            return false
        }
        val keyValueBytes = other
        return Arrays.deepEquals(pairs, keyValueBytes.pairs)
    }

    override fun hashCode(): Int {
        // This is the XOR of each entry's content hash, so the result ignores entry order, and
        // arrays that are equal under deepEquals still hash alike.
        var result = 0
        val size = pairs.size
        for (index in 0 until size) {
            result = result xor Arrays.hashCode(pairs[index])
        }
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        val dest = pairs
        if (dest != null) {
            val arrayHeader = DelayHelper.beginHeader(1, parcel)
            val length = dest.size
            // The count goes before the entries so that a reader knows how many arrays follow.
            parcel.writeInt(length)
            for (i in 0 until length) {
                parcel.writeByteArray(dest[i])
            }
            DelayHelper.finishHeader(arrayHeader, parcel)
        }
        DelayHelper.finishHeader(header, parcel)
    }

    init {
        // Entries come in pairs; every second entry must be a 32- or 64-byte value.
        o_2.b(pairs != null)
        // (size and 1) xor 1 is 1 only for an even size: 4 gives 0 xor 1 = 1, while 3 gives 1 xor
        // 1 = 0.
        o_2.b(1 == (pairs!!.size and 1 xor 1))
        var i = 0
        val length = pairs.size
        while (i < length) {
            // Only the key at index 0 may be null; every value at an odd index must be present.
            o_2.b(i == 0 || pairs[i] != null)
            o_2.b(pairs[i + 1] != null)
            val pleLength = pairs[i + 1]!!.size
            o_2.b(pleLength == 32 || pleLength == 64)
            i += 2
        }
        this.pairs = pairs
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValueBytes> = ParcelCreator(13)

    }
}
