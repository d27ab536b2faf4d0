/*
 * Holds a relying party's id, name and optional icon, and compares and hashes all three.
 * writeToParcel numbers them 2, 3 and 4 inside one header, so a reader must use the same numbers.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import common.Util

import creator.ParcelCreator

import java.util.Arrays

import kotlin.jvm.internal.o_2

import parcel.ParcelableBase

import support.DelayHelper

/**
 * Relying party identity, parcelled as id, name and optional icon.
 */
class RelyingPartyEntity(val id: String, val name: String, val icon: String?) : ParcelableBase() {
    init {
        o_2.i(id)
        o_2.i(name)
    }

    override fun equals(obj: Any?): Boolean {
        if (obj !is RelyingPartyEntity) {
            return false
        }
        val that = obj
        return Util.equal(this.id, that.id) && Util.equal(name, that.name) && Util.equal(icon, that.icon)
    }

    /**
     * Hashes the same three fields that equals compares, so equal entities hash alike.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(id, name, icon))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = DelayHelper.beginHeader(20293, dest)
        DelayHelper.writeString(dest, 2, id, false)
        DelayHelper.writeString(dest, 3, name, false)
        DelayHelper.writeString(dest, 4, icon, false)
        DelayHelper.finishHeader(header, dest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelyingPartyEntity> = ParcelCreator(19)
    }
}
