/*
 * Application state holding a transaction id, a total, an optional notifiedAmount and cart items;
 * all four fields take part in equality and hashing.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentPending extends AppState {
    @NotNull
    public final String transactionId;
    public final double total;
    /**
     * A boxed Double so it can be absent; the only constructor sets it to null, so every instance
     * built here carries null.
     */
    @Nullable
    public final Double notifiedAmount;
    @NotNull
    public final List<CartItem> items;

    /**
     * The id and items are null-checked, and the items are stored as passed.
     */
    public PaymentPending(String transactionId, double total, List items) {
        super();
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.transactionId = transactionId;
        this.total = total;
        this.notifiedAmount = null;
        this.items = items;
    }

    @Override
    @NotNull
    public String toString() {
        return "PaymentPending(transactionId=" + this.transactionId + ", total=" + this.total
                + ", notifiedAmount=" + this.notifiedAmount + ", items=" + this.items + ")";
    }

    @Override
    public int hashCode() {
        int result = this.transactionId.hashCode();
        result = result * 31 + Double.hashCode(this.total);
        // A null notifiedAmount contributes 0 to the hash, while Intrinsics.areEqual in equals
        // treats two nulls as equal, which keeps the two methods consistent.
        result = result * 31 + (this.notifiedAmount == null ? 0 : this.notifiedAmount.hashCode());
        result = result * 31 + this.items.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentPending)) return false;
        PaymentPending that = (PaymentPending) other;
        if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) return false;
        // Totals compare with Double.compare, so NaN matches NaN and 0.0 does not match -0.0.
        if (Double.compare(this.total, that.total) != 0) return false;
        if (!Intrinsics.areEqual(this.notifiedAmount, that.notifiedAmount)) return false;
        return Intrinsics.areEqual(this.items, that.items);
    }
}
