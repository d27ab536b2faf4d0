/*
 * Holds a String zzb and a PendingIntent zzc with a version fixed at 1, and writes them to a
 * Parcel as fields 1 to 3. The CREATOR companion supplies a zzbc instance as the reader.
 */
package com.google.android.gms.internal.auth

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.o_2
import parcel.SafeParcelableBase
import util.DelayHelper

class zzbb(
    version: Int,
    zzb: String,
    zzc: PendingIntent
) : SafeParcelableBase() {

    // Always 1; the version passed to the constructor is not kept.
    @JvmField
    internal val zza: Int = 1

    @JvmField
    val zzb: String

    @JvmField
    val zzc: PendingIntent

    /**
     * Both zzb and zzc go through o_2.i before being assigned, in declaration order.
     */
    init {
        o_2.i(zzb)
        this.zzb = zzb
        o_2.i(zzc)
        this.zzc = zzc
    }

    constructor(zzb: String, zzc: PendingIntent) : this(1, zzb, zzc)

    /**
     * Field 3 holds the PendingIntent through DelayHelper.c0, and this is the only write that is
     * passed the caller's flags. Fields 1 and 2 are the version and zzb, bracketed by i0 and n0 as
     * in the other classes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val pos = DelayHelper.i0(20293, out)
        DelayHelper.o0(out, 1, 4)
        out.writeInt(zza)
        DelayHelper.d0(out, 2, zzb, false)
        DelayHelper.c0(out, 3, zzc, flags, false)
        DelayHelper.n0(pos, out)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzbb> = zzbc()
    }
}
