/*
 * Builds a call object for either a header request or a proxied ApiRequest. Each call object is
 * handed to the client's doWrite, and the resulting q_2 is returned to the caller.
 */
package com.google.android.gms.internal.auth

import com.google.android.gms.common.api.internal.I_2
import com.google.android.gms.common.api.o_2
import com.google.android.gms.common.api.q_2
import proxy.ApiRequest

class zzbt {

    fun getSpatulaHeader(client: o_2): q_2 {
        kotlin.jvm.internal.o_2.i(client)
        val headerCall = zzbs(this, client)
        // The cast requires the client to be an I_2. Any other o_2 throws ClassCastException here
        // instead of returning a result.
        return (client as I_2).b.doWrite(headerCall)
    }

    fun performProxyRequest(client: o_2, request: ApiRequest): q_2 {
        kotlin.jvm.internal.o_2.i(client)
        kotlin.jvm.internal.o_2.i(request)
        val proxyCall = zzbq(this, client, request)
        return (client as I_2).b.doWrite(proxyCall)
    }
}
