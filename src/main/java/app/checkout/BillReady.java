/*
 * Application state holding a transaction id, its cart items and a total, compared and hashed on
 * all three fields.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BillReady extends AppState {
    public final String transactionId;
    public final List<CartItem> items;
    public final double total;

    /**
     * Arguments come total first, unlike the field order. The items are a raw List stored as
     * passed in, not copied, so later changes to that list show through this state and alter its
     * hash.
     */
    public BillReady(double total, String transactionId, List items) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.transactionId = transactionId;
        this.items = items;
        this.total = total;
    }

    @NotNull
    public String toString() {
        return "BillReady(transactionId=" + this.transactionId + ", items=" + this.items + ", total=" + this.total + ")";
    }

    public int hashCode() {
        int result = this.transactionId.hashCode();
        result = result * 31 + this.items.hashCode();
        result = result * 31 + Double.hashCode(this.total);
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BillReady)) {
            return false;
        } else {
            BillReady that = (BillReady)other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            } else {
                // Double.compare treats two NaN totals as equal and 0.0 and -0.0 as different,
                // matching Double.hashCode, so equal states always hash alike.
                return Double.compare(this.total, that.total) == 0;
            }
        }
    }
}
