/*
 * Records a correction made by voice during a session: an action string and, where one applies,
 * the item it concerns. It is an immutable value; equals, hashCode and toString cover session id,
 * timestamp, action and item name, in that order.
 */
package app.voice.events;


import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceCorrection extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final String action;
    public final String itemName;

    /**
     * Timestamp precedes session id in the arguments, the reverse of the field order. Only
     * sessionId is null-checked; action and itemName are stored as given.
     */
    public VoiceCorrection(long timestampMs, String sessionId, String action, String itemName) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.action = action;
        this.itemName = itemName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceCorrection)) {
            return false;
        }
        VoiceCorrection voiceCorrection = (VoiceCorrection) obj;
        if (!Intrinsics.areEqual(this.sessionId, voiceCorrection.sessionId)) {
            return false;
        }
        if (this.timestampMs != voiceCorrection.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, voiceCorrection.action)) {
            return false;
        }
        // Intrinsics.areEqual returns true when both sides are null, so two corrections with no
        // item name and otherwise equal fields are equal.
        return Intrinsics.areEqual(this.itemName, voiceCorrection.itemName);
    }

    @Override
    public final int hashCode() {
        int hash = ((this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + this.action.hashCode()) * 31;
        String itemName = this.itemName;
        // A null itemName adds 0, so the result is just the folded prefix. For example, all other
        // hashes 0 and timestamp 1 give (0*31+1)*31*31 = 961.
        return hash + (itemName == null ? 0 : itemName.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VoiceCorrection(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", itemName=");
        sb.append(this.itemName);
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
