/*
 * Application state with a transaction id, cart items and a total. withItems derives a new state
 * that keeps the id while replacing the items and total.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Input extends AppState {
    public final String transactionId;
    public final List<CartItem> items;
    public final double total;

    /**
     * Argument order is total, id, items, unlike InputFail's id, items, total, suggestions. The
     * items list is kept as passed, not copied.
     */
    public Input(double total, String transactionId, List items) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.transactionId = transactionId;
        this.items = items;
        this.total = total;
    }

    // Copy keeping the transaction id, with new items and total
    public static Input withItems(Input input, ArrayList items, double total) {
        // Reads the id from the given state, so a null input throws a NullPointerException here,
        // before any check runs.
        String transactionId = input.transactionId;
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        // Items and total are taken as given, with no summing, so the caller must supply the
        // matching total; for example, items of 40.0 and 10.0 need a total passed as 50.0.
        return new Input(total, transactionId, items);
    }

    @NotNull
    public String toString() {
        return "Input(transactionId=" + this.transactionId + ", items=" + this.items + ", total=" + this.total + ")";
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
        } else if (!(other instanceof Input)) {
            return false;
        } else {
            Input that = (Input)other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            } else {
                // Totals go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
                return Double.compare(this.total, that.total) == 0;
            }
        }
    }
}
