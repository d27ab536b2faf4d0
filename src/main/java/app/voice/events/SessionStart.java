/*
 * Marks the start of a session as an immutable value holding only the session id and its start
 * time, with equality and hashing over both.
 */
package app.voice.events;

import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStart extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;

    /**
     * A null session id is rejected at once with an exception naming the parameter, so sessionId
     * is non-null in every constructed instance.
     */
    public SessionStart(String sessionId, long timestampMs) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionStart)) {
            return false;
        }
        SessionStart sessionStart = (SessionStart) obj;
        return Intrinsics.areEqual(this.sessionId, sessionStart.sessionId) && this.timestampMs == sessionStart.timestampMs;
    }

    @Override
    public final int hashCode() {
        // Session id hash times 31, plus the timestamp hash. For example, id "a" (hash 97) at
        // timestamp 5 gives 97*31+5 = 3012.
        return Long.hashCode(this.timestampMs) + (this.sessionId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionStart(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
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
