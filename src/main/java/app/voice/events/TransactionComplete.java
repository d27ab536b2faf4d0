/*
 * Records a finished transaction for a session: its total amount, how many items it had and how
 * long it took in milliseconds, alongside the event timestamp. It is an immutable value whose
 * equals, hashCode and toString cover all five fields in declaration order.
 */
package app.voice.events;


import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionComplete extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final double total;
    public final int itemCount;
    public final long durationMs;

    /**
     * Arguments follow field order and are stored without null checks.
     */
    public TransactionComplete(String sessionId, long timestampMs, double total, int itemCount, long durationMs) {
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.total = total;
        this.itemCount = itemCount;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionComplete)) {
            return false;
        }
        TransactionComplete transactionComplete = (TransactionComplete) obj;
        if (!Intrinsics.areEqual(this.sessionId, transactionComplete.sessionId)) {
            return false;
        }
        if (this.timestampMs != transactionComplete.timestampMs) {
            return false;
        }
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, matching
        // Double.hashCode so that equal events also hash equally. As a result, a total of 0.0 and
        // one of -0.0 count as different.
        if (Double.compare(this.total, transactionComplete.total) != 0) {
            return false;
        }
        if (this.itemCount != transactionComplete.itemCount) {
            return false;
        }
        return this.durationMs == transactionComplete.durationMs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit value as (int)(v ^ (v >>> 32)), so non-negative
        // timestamps or durations below 2^31 hash to themselves. For example, a duration of 1500
        // adds exactly 1500 on the return line.
        int hash = (((this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + Double.hashCode(this.total)) * 31 + Integer.hashCode(this.itemCount)) * 31;
        return Long.hashCode(this.durationMs) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransactionComplete(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", itemCount=");
        sb.append(this.itemCount);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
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
