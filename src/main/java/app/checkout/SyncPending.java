/*
 * Application state holding only a transaction id, which defines its text form, hash and equality.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SyncPending extends AppState {
    @NotNull
    public final String transactionId;

    /**
     * The id is null-checked before assignment, so the later methods use it without guards.
     */
    public SyncPending(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
    }

    @NotNull
    public String toString() {
        return "SyncPending(transactionId=" + this.transactionId + ")";
    }

    public int hashCode() {
        return this.transactionId.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SyncPending)) {
            return false;
        } else {
            SyncPending that = (SyncPending)other;
            // Two states with equal id strings are equal, whether or not they are the same object.
            return Intrinsics.areEqual(this.transactionId, that.transactionId);
        }
    }
}
