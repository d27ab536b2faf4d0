/*
 * Application state holding a transaction id, a total and cart items, compared and hashed on all
 * three.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Payment extends AppState {
    public final String transactionId;
    public final double total;
    public final List<CartItem> items;

    /**
     * Arguments are total, id, items, while fields are declared id, total, items; hashCode and
     * equals follow the declared order, not the argument order.
     */
    public Payment(double total, String transactionId, List items) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.transactionId = transactionId;
        this.total = total;
        this.items = items;
    }

    @NotNull
    public String toString() {
        return "Payment(transactionId="
                + this.transactionId
                + ", total="
                + this.total
                + ", items="
                + this.items
                + ")";
    }

    public int hashCode() {
        // Computed as (id hash * 31 + Double.hashCode(total)) * 31 + items hash; with an id hash
        // of 1, a total hash of 2 and an items hash of 3 this gives (31+2)*31+3 = 1026.
        int result = transactionId.hashCode();
        result = result * 31 + Double.hashCode(this.total);
        result = result * 31 + items.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Payment)) {
            return false;
        } else {
            Payment that = (Payment)other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (Double.compare(this.total, that.total) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.items, that.items);
            }
        }
    }
}
