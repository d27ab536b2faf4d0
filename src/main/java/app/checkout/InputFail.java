/*
 * Application state with a transaction id, cart items, a total and a list of suggested cart items;
 * all four fields take part in equality and hashing.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputFail extends AppState {
    public final String transactionId;
    public final List<CartItem> items;
    public final double total;
    public final List<CartItem> suggestions;

    /**
     * All three reference arguments are null-checked, and the total is a primitive. Argument order
     * is id, items, total, suggestions, not the total-first order of Input and BillReady.
     */
    public InputFail(String transactionId, List items, double total, List suggestions) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.transactionId = transactionId;
        this.items = items;
        this.total = total;
        this.suggestions = suggestions;
    }

    @NotNull
    public String toString() {
        return "InputFail(transactionId=" + this.transactionId +
                ", items=" + this.items +
                ", total=" + this.total +
                ", suggestions=" + this.suggestions + ")";
    }

    public int hashCode() {
        // Folds the id, items, total and suggestions in that order with multiplier 31; for
        // example, part hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.transactionId.hashCode();
        result = result * 31 + this.items.hashCode();
        result = result * 31 + Double.hashCode(this.total);
        result = result * 31 + this.suggestions.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputFail)) {
            return false;
        } else {
            InputFail that = (InputFail)other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            } else if (Double.compare(this.total, that.total) != 0) {
                return false;
            } else {
                // Suggestions are compared last with List equality, so order matters and an empty
                // list equals only another empty list.
                return Intrinsics.areEqual(this.suggestions, that.suggestions);
            }
        }
    }
}
