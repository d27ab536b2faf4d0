/*
 * Records one voice ordering attempt: the transcript, which matching strategy ran, its outcome and
 * confidence, and the item and quantity it resolved to. It is an immutable value; equals compares
 * all eight fields in declaration order, hashCode folds them in the same order, and toString
 * prints them likewise. itemName is the one field that hashCode checks for null, giving it hash 0.
 */
package app.voice.events;



import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceAttempt extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final String transcript;
    public final String matchStrategy;
    public final String matchOutcome;
    public final float confidence;
    public final String itemName;
    public final int quantity;

    /**
     * Only sessionId, transcript and matchStrategy are checked for null, each failing fast with an
     * exception naming the parameter. matchOutcome, itemName and the numeric fields are stored as
     * given.
     */
    public VoiceAttempt(String sessionId, long timestampMs, String transcript, String matchStrategy, String matchOutcome, float confidence, String itemName, int quantity) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(transcript, "transcript");
        Intrinsics.checkNotNullParameter(matchStrategy, "matchStrategy");
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.transcript = transcript;
        this.matchStrategy = matchStrategy;
        this.matchOutcome = matchOutcome;
        this.confidence = confidence;
        this.itemName = itemName;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceAttempt)) {
            return false;
        }
        VoiceAttempt voiceAttempt = (VoiceAttempt) obj;
        if (!Intrinsics.areEqual(this.sessionId, voiceAttempt.sessionId)) {
            return false;
        }
        if (this.timestampMs != voiceAttempt.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcript, voiceAttempt.transcript)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchStrategy, voiceAttempt.matchStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchOutcome, voiceAttempt.matchOutcome)) {
            return false;
        }
        // Float.compare keeps equality consistent with Float.hashCode: NaN equals NaN, and 0.0f
        // differs from -0.0f.
        if (Float.compare(this.confidence, voiceAttempt.confidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, voiceAttempt.itemName)) {
            return false;
        }
        return this.quantity == voiceAttempt.quantity;
    }

    @Override
    public final int hashCode() {
        // The five leading fields are folded with multiplier 31. The next two lines fold in
        // confidence, itemName and quantity the same way, one field per multiplication.
        int hash = ((((this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + this.transcript.hashCode()) * 31 + this.matchStrategy.hashCode()) * 31 + this.matchOutcome.hashCode()) * 31;
        int hashFloat = (hash + Float.hashCode(this.confidence)) * 31;
        String itemName = this.itemName;
        // A null itemName contributes 0. For example, hashFloat 0, a null item and quantity 2 give
        // (0+0)*31+2 = 2.
        return Integer.hashCode(this.quantity) + ((hashFloat + (itemName == null ? 0 : itemName.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VoiceAttempt(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", transcript=");
        sb.append(this.transcript);
        sb.append(", matchStrategy=");
        sb.append(this.matchStrategy);
        sb.append(", matchOutcome=");
        sb.append(this.matchOutcome);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", itemName=");
        sb.append(this.itemName);
        sb.append(", quantity=");
        sb.append(this.quantity);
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
