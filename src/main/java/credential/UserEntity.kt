/*
 * Holds a user's name, optional display name, icon and byte id, compares the id by content, and
 * writes the fields to a Parcel.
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
 * User identity, parcelled as id, name, optional display name and icon.
 */
class UserEntity(val name: String, val displayName: String?, val icon: String, val id: ByteArray) : ParcelableBase() {
    init {
        o_2.i(id)
        o_2.i(name)
        o_2.i(icon)
    }

    override fun equals(obj: Any?): Boolean {
        if (obj !is UserEntity) {
            return false
        }
        val that: UserEntity = obj as UserEntity
        return Arrays.equals(id, that.id) && Util.equal(name, that.name) && Util.equal(displayName, that.displayName) && Util.equal(icon, that.icon)
    }

    override fun hashCode(): Int {
        // id enters as its content hash so that equal bytes in separate arrays hash alike, as
        // equals requires.
        return Arrays.hashCode(arrayOf<Any?>(Arrays.hashCode(id), name, displayName, icon))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel order is id, name, displayName, icon as fields 2 to 5, which differs from the
        // constructor's order of name, displayName, icon, id.
        val header = DelayHelper.beginHeader(20293, dest)
        DelayHelper.writeByteArray(dest, 2, id, false)
        DelayHelper.writeString(dest, 3, name, false)
        DelayHelper.writeString(dest, 4, displayName, false)
        DelayHelper.writeString(dest, 5, icon, false)
        DelayHelper.finishHeader(header, dest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = ParcelCreator(21)
    }
}
