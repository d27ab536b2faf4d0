/*
 * Side effect holding a transaction id and a list of item id strings; both fields drive toString,
 * hashCode and equals.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncrementItemFrequency extends SideEffect {
    @NotNull
    public final String transactionId;
    @NotNull
    public final List<String> itemIds;

    /**
     * Accepts an ArrayList but stores it as a List without copying it or null-checking it. Only
     * the transaction id is checked, and hashCode dereferences both fields.
     */
    public IncrementItemFrequency(String transactionId, ArrayList itemIds) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.itemIds = itemIds;
    }

    @NotNull
    public String toString() {
        return "IncrementItemFrequency(transactionId=" + this.transactionId + ", itemIds=" + this.itemIds + ")";
    }

    public int hashCode() {
        int result = this.transactionId.hashCode();
        result = result * 31 + this.itemIds.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IncrementItemFrequency)) {
            return false;
        } else {
            IncrementItemFrequency that = (IncrementItemFrequency) other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else {
                // List equality is sensitive to order and count, so [x, x] and [x] differ, as do
                // [x, y] and [y, x].
                return Intrinsics.areEqual(this.itemIds, that.itemIds);
            }
        }
    }
}
