/*
 * Result type holding a Status and a header string. It is built either from a Status, which leaves
 * the header empty, or from a header, which takes Status.e as its status.
 */
package com.google.android.gms.internal.auth

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.s_2
import kotlin.jvm.internal.o_2

class zzbv : s_2 {

    private val zza: Status
    private val zzb: String

    constructor(zza: Status) {
        o_2.i(zza)
        this.zza = zza
        zzb = ""
    }

    constructor(zzb: String) {
        o_2.i(zzb)
        this.zzb = zzb
        zza = Status.e
    }

    fun getSpatulaHeader(): String = zzb

    override fun getStatus(): Status = zza
}
