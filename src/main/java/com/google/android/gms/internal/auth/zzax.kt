/*
 * Holds a String, zzb, with a version fixed at 1, and writes both to a Parcel as numbered fields.
 * The CREATOR companion supplies a zzay instance as the reader.
 */
package com.google.android.gms.internal.auth

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.o_2
import parcel.SafeParcelableBase
import util.DelayHelper

class zzax(
    version: Int,
    zzb: String
) : SafeParcelableBase() {

    // Always 1; the version passed to the constructor is not kept.
    @JvmField
    internal val zza: Int = 1

    @JvmField
    val zzb: String

    init {
        o_2.i(zzb)
        this.zzb = zzb
    }

    /**
     * Callers without a version go through here. The 1 passed on is dropped, as any version is.
     */
    constructor(zzb: String) : this(1, zzb)

    /**
     * Writes field 1 as the version int and field 2 as zzb. The pos returned by DelayHelper.i0 is
     * passed to DelayHelper.n0 once both fields are written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val pos = DelayHelper.i0(20293, out)
        DelayHelper.o0(out, 1, 4)
        out.writeInt(zza)
        DelayHelper.d0(out, 2, zzb, false)
        DelayHelper.n0(pos, out)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzax> = zzay()
    }
}
