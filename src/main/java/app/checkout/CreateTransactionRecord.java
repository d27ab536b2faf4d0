/*
 * Side effect carrying a transaction id and a long initiatedAt value, both part of equality and
 * hashing.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateTransactionRecord extends SideEffect {
    @NotNull
    public final String transactionId;
    public final long initiatedAt;

    /**
     * The id is null-checked before it is stored. initiatedAt is stored as given with no range
     * check, so zero or negative values pass through.
     */
    public CreateTransactionRecord(String transactionId, long initiatedAt) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.initiatedAt = initiatedAt;
    }

    @NotNull
    public String toString() {
        return "CreateTransactionRecord(transactionId=" + this.transactionId + ", initiatedAt=" + this.initiatedAt + ")";
    }

    public int hashCode() {
        int result = this.transactionId.hashCode();
        // Long.hashCode folds the 64-bit value into 32 bits as (int)(v ^ (v >>> 32)); for v = 10
        // the result is 10, giving id hash * 31 + 10.
        result = result * 31 + Long.hashCode(this.initiatedAt);
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateTransactionRecord)) {
            return false;
        } else {
            CreateTransactionRecord that = (CreateTransactionRecord) other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else {
                return this.initiatedAt == that.initiatedAt;
            }
        }
    }
}
