/*
 * Records that a session ended without completing, keeping the name of the state it was in when
 * dropped. It is an immutable value whose equals, hashCode and toString cover session id,
 * timestamp and that state, in that order.
 */
package app.voice.events;


import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SessionAbandoned extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final String stateAtAbandon;

    /**
     * Timestamp comes before session id in the arguments, the reverse of the field order. No
     * argument is null-checked.
     */
    public SessionAbandoned(long timestampMs, String sessionId, String stateAtAbandon) {
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.stateAtAbandon = stateAtAbandon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionAbandoned)) {
            return false;
        }
        SessionAbandoned sessionAbandoned = (SessionAbandoned) obj;
        if (!Intrinsics.areEqual(this.sessionId, sessionAbandoned.sessionId)) {
            return false;
        }
        if (this.timestampMs != sessionAbandoned.timestampMs) {
            return false;
        }
        return Intrinsics.areEqual(this.stateAtAbandon, sessionAbandoned.stateAtAbandon);
    }

    @Override
    public final int hashCode() {
        // Session id and timestamp are folded with 31, then multiplied by 31 once more before the
        // state hash is added. For example, id hash 0, timestamp 3 and state hash 7 give
        // (0*31+3)*31+7 = 100.
        return this.stateAtAbandon.hashCode() + (this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionAbandoned(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", stateAtAbandon=");
        sb.append(this.stateAtAbandon);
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
