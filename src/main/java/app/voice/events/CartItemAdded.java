/*
 * Records that an item was added to a session's cart. It is an immutable value holding the session
 * id, the timestamp, the item name and the source. Equality, hashing and the text form all cover
 * the same four fields in the same order, so two events with equal fields can stand in for each
 * other as map keys or set members.
 */
package app.voice.events;


import app.voice.session.SessionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemAdded extends SessionEvent {
    public final String sessionId;
    public final long timestampMs;
    public final String itemName;
    public final String source;

    /**
     * Arguments come timestamp first and then session id, unlike the field order. A null sessionId
     * or itemName is rejected with an exception naming the parameter, while source is stored as
     * given.
     */
    public CartItemAdded(long timestampMs, String sessionId, String itemName, String source) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.sessionId = sessionId;
        this.timestampMs = timestampMs;
        this.itemName = itemName;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartItemAdded)) {
            return false;
        }
        CartItemAdded cartItemAdded = (CartItemAdded) obj;
        if (!Intrinsics.areEqual(this.sessionId, cartItemAdded.sessionId)) {
            return false;
        }
        if (this.timestampMs != cartItemAdded.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, cartItemAdded.itemName)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, cartItemAdded.source);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order sessionId, timestampMs, itemName,
        // source, matching equals. For example, with all four string hashes 0 and timestamp 1, the
        // result is ((0*31+1)*31+0)*31+0 = 961.
        return this.source.hashCode() + ((this.sessionId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + this.itemName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CartItemAdded(sessionId=");
        sb.append(this.sessionId);
        sb.append(", timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", itemName=");
        sb.append(this.itemName);
        sb.append(", source=");
        sb.append(this.source);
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
