/*
 * Holds an extension state parsed from its name, plus an optional detail string. It parcels the
 * state as its string value, so the parsed form survives a round trip.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.internal.fido.zzao

import creator.ParcelCreator

import java.util.Arrays

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

class ExtensionSupport(stateName: String, val detail: String?) : ParcelableBase() {
    val state: ExtensionState

    init {
        o_2.i(stateName)
        state = try {
            ExtensionState.parse(stateName)
        } catch (exception: ExtensionStateException) {
            // An unknown state name reaches callers as IllegalArgumentException wrapping the parse
            // error.
            throw IllegalArgumentException(exception)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ExtensionSupport) {
            return false
        }
        val extensionSupport: ExtensionSupport = other
        return zzao.zza(state, extensionSupport.state) &&
                zzao.zza(detail, extensionSupport.detail)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(state, detail))
    }


    /**
     * Field 2 is the state's value and field 3 the detail, both inside one header.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        DelayHelper.writeString(parcel, 2, state.value, false)
        DelayHelper.writeString(parcel, 3, detail, false)
        DelayHelper.finishHeader(header, parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionSupport> = ParcelCreator(24)

        /**
         * If either name failed to parse, the exception would escape this static initializer and
         * loading the class would fail.
         */
        init {
            // Constructed once when the class loads; the instances are not kept.
            ExtensionSupport("supported", null)
            ExtensionSupport("not-supported", null)
        }
    }
}
