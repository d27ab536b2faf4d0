/*
 * Event carrying a cart item, the transaction id it belongs to and a long initiatedAt value; all
 * three take part in equality and hashing.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChipTouched extends Event {
    @NotNull
    public final CartItem item;
    @NotNull
    public final String transactionId;
    /**
     * Compared with ==, so two events for the same item and transaction but with different
     * initiatedAt values are distinct.
     */
    public final long initiatedAt;

    /**
     * The item and transaction id are null-checked by the Kotlin runtime helper; initiatedAt is a
     * primitive and cannot be null.
     */
    public ChipTouched(CartItem item, String transactionId, long initiatedAt) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.item = item;
        this.transactionId = transactionId;
        this.initiatedAt = initiatedAt;
    }

    @NotNull
    public String toString() {
        return "ChipTouched(item=" + this.item + ", transactionId=" + this.transactionId + ", initiatedAt=" + this.initiatedAt + ")";
    }

    public int hashCode() {
        // Combines the parts as (item hash * 31 + id hash) * 31 + Long.hashCode(initiatedAt); for
        // an initiatedAt of 5, Long.hashCode gives 5.
        int result = this.item.hashCode();
        result = result * 31 + this.transactionId.hashCode();
        result = result * 31 + Long.hashCode(this.initiatedAt);
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChipTouched)) {
            return false;
        } else {
            ChipTouched that = (ChipTouched) other;
            if (!Intrinsics.areEqual(this.item, that.item)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else {
                return this.initiatedAt == that.initiatedAt;
            }
        }
    }
}
