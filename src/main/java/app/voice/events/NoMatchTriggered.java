/*
 * Records that a spoken transcript matched nothing, together with the size of the catalog searched
 * at that moment. It is an immutable value, and equality and hashing cover session id, timestamp,
 * transcript and catalog size in that order.
 */
package app.voice.events;


import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NoMatchTriggered extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final String transcript;
    public final int catalogSize;

    /**
     * Parameter order is catalogSize, timestampMs, sessionId, transcript, which differs from the
     * field order, so positional callers must follow this signature. No argument is null-checked.
     */
    public NoMatchTriggered(int catalogSize, long timestampMs, String sessionId, String transcript) {
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.transcript = transcript;
        this.catalogSize = catalogSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoMatchTriggered)) {
            return false;
        }
        NoMatchTriggered noMatchTriggered = (NoMatchTriggered) obj;
        if (!Intrinsics.areEqual(this.sessionId, noMatchTriggered.sessionId)) {
            return false;
        }
        if (this.timestampMs != noMatchTriggered.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcript, noMatchTriggered.transcript)) {
            return false;
        }
        // Catalog size takes part in equality, so the same transcript at the same instant against
        // catalogs of 120 and 121 items gives two unequal events.
        return this.catalogSize == noMatchTriggered.catalogSize;
    }

    @Override
    public final int hashCode() {
        // The other three fields are folded with 31 before catalog size is added last.
        // Integer.hashCode returns the int itself, so a size of 120 adds exactly 120.
        int hash = ((this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + this.transcript.hashCode()) * 31;
        return Integer.hashCode(this.catalogSize) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NoMatchTriggered(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", transcript=");
        sb.append(this.transcript);
        sb.append(", catalogSize=");
        sb.append(this.catalogSize);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final long getTimestampMs() {
        return this.timestampMs;
    }
}
