/*
 * Holds a String zzb and a ByteArray zzc with a version fixed at 1, and writes them to a Parcel as
 * fields 1 to 3. The CREATOR companion supplies a zzba instance as the reader.
 */
package com.google.android.gms.internal.auth

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.o_2
import parcel.SafeParcelableBase
import util.DelayHelper

class zzaz(
    version: Int,
    zzb: String,
    zzc: ByteArray
) : SafeParcelableBase() {

    // Always 1; the version passed to the constructor is not kept.
    @JvmField
    internal val zza: Int = 1

    @JvmField
    val zzb: String

    @JvmField
    val zzc: ByteArray

    /**
     * Both zzb and zzc go through o_2.i before being assigned, in declaration order.
     */
    init {
        o_2.i(zzb)
        this.zzb = zzb
        o_2.i(zzc)
        this.zzc = zzc
    }

    constructor(zzb: String, zzc: ByteArray) : this(1, zzb, zzc)

    /**
     * Field 1 is the version int, field 2 is zzb and field 3 is the byte array zzc, written with
     * DelayHelper.W. The pos from i0 closes the sequence in n0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val pos = DelayHelper.i0(20293, out)
        DelayHelper.o0(out, 1, 4)
        out.writeInt(zza)
        DelayHelper.d0(out, 2, zzb, false)
        DelayHelper.W(out, 3, zzc, false)
        DelayHelper.n0(pos, out)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzaz> = zzba()
    }
}
