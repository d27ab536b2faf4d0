/*
 * Turns a credential type name and an algorithm number into parsed values and parcels them back as
 * fields 2 and 3. Init blocks and property initializers run in textual order, so credentialType is
 * passed to o_2.i before either parse runs.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import creator.ParcelCreator

import java.util.Arrays

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

/**
 * Pairs a credential type with an algorithm identifier.
 */
class PublicKeyCredentialParameters(credentialType: String, algorithmIdentifier: Int) : ParcelableBase() {
    init {
        o_2.i(credentialType)
    }

    val type: CredentialType = try {
        CredentialType.parse(credentialType)
    } catch (e: CredentialTypeException) {
        // A parse failure for either argument reaches callers as IllegalArgumentException.
        throw IllegalArgumentException(e)
    }
    val algorithm: CoseAlgorithm = try {
        CoseAlgorithm.fromId(algorithmIdentifier)
    } catch (e: CoseAlgorithmException) {
        throw IllegalArgumentException(e)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PublicKeyCredentialParameters) {
            return false
        }
        val params = other
        return type.equals(params.type) && algorithm.equals(params.algorithm)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(type, algorithm))
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        // Field 2 is always the literal "public-key", not a value read from type.
        DelayHelper.writeString(parcel, 2, "public-key", false)
        // Field 3 carries the algorithm's numeric identifier, the form that fromId accepts.
        DelayHelper.writeInteger(parcel, 3, algorithm.identifier.value())
        DelayHelper.finishHeader(header, parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicKeyCredentialParameters> = ParcelCreator(17)
    }
}
