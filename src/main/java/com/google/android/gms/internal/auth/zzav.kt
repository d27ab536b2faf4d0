/*
 * Holds a String zzb and an Int zzc with a version fixed at 1, and writes all three to a Parcel as
 * fields 1 to 3. The CREATOR companion supplies a zzaw instance as the reader.
 */
package com.google.android.gms.internal.auth

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.o_2
import parcel.SafeParcelableBase
import util.DelayHelper

class zzav(
    version: Int,
    zzb: String,
    @JvmField val zzc: Int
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
    constructor(zzb: String, zzc: Int) : this(1, zzb, zzc)

    /**
     * Field numbers follow the order of writes: 1 is the version, 2 is zzb and 3 is zzc. Each int
     * is written with writeInt right after a DelayHelper.o0 call carrying its field number. The
     * whole sequence sits between i0 and n0, which share pos.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val pos = DelayHelper.i0(20293, out)
        DelayHelper.o0(out, 1, 4)
        out.writeInt(zza)
        DelayHelper.d0(out, 2, zzb, false)
        DelayHelper.o0(out, 3, 4)
        out.writeInt(zzc)
        DelayHelper.n0(pos, out)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzav> = zzaw()
    }
}
