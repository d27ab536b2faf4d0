/*
 * Records that a low-confidence recognition result was shown in a session, with the transcript
 * heard, the best candidate's name and its confidence score. It is an immutable value whose
 * equals, hashCode and toString all walk the five fields in declaration order.
 */
package app.voice.events;


import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LowConfidenceShown extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final String transcript;
    public final String topCandidateName;
    public final float confidence;

    /**
     * Parameters follow field order, and all five arguments are stored as given with no null
     * check.
     */
    public LowConfidenceShown(String sessionId, long timestampMs, String transcript, String topCandidateName, float confidence) {
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.transcript = transcript;
        this.topCandidateName = topCandidateName;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowConfidenceShown)) {
            return false;
        }
        LowConfidenceShown lowConfidenceShown = (LowConfidenceShown) obj;
        if (!Intrinsics.areEqual(this.sessionId, lowConfidenceShown.sessionId)) {
            return false;
        }
        if (this.timestampMs != lowConfidenceShown.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcript, lowConfidenceShown.transcript)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topCandidateName, lowConfidenceShown.topCandidateName)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which keeps equals
        // consistent with Float.hashCode below; a plain == would differ in both cases.
        return Float.compare(this.confidence, lowConfidenceShown.confidence) == 0;
    }

    @Override
    public final int hashCode() {
        // Four fields are folded with multiplier 31, and the running value is multiplied once more
        // so the confidence hash can be added last. For example, all string hashes 0 and timestamp
        // 2 give 2*31*31*31 = 59582 before confidence is added.
        int hash = (((this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + this.transcript.hashCode()) * 31 + this.topCandidateName.hashCode()) * 31;
        return Float.hashCode(this.confidence) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LowConfidenceShown(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", transcript=");
        sb.append(this.transcript);
        sb.append(", topCandidateName=");
        sb.append(this.topCandidateName);
        sb.append(", confidence=");
        sb.append(this.confidence);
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
