/*
 * Side effect bundling a transaction id, an amount, a ConfirmationMode, a PaymentMethod and a list
 * of cart items. Every field takes part in toString, hashCode and equals, and equals checks them
 * in declared order, stopping at the first mismatch.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import com.mitefen.domain.model.ConfirmationMode;
import com.mitefen.domain.model.PaymentMethod;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmTransactionRecord extends SideEffect {
    @NotNull
    public final String transactionId;
    public final double amount;
    @NotNull
    public final ConfirmationMode mode;
    @NotNull
    public final PaymentMethod paymentMethod;
    @NotNull
    public final List<CartItem> items;

    /**
     * Only transactionId and items are null-checked here. mode and paymentMethod are stored
     * unchecked, yet hashCode calls hashCode on both, so callers must pass non-null values.
     */
    public ConfirmTransactionRecord(String transactionId, double amount, ConfirmationMode mode, PaymentMethod paymentMethod, List items) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.transactionId = transactionId;
        this.amount = amount;
        this.mode = mode;
        this.paymentMethod = paymentMethod;
        this.items = items;
    }

    @NotNull
    public String toString() {
        return "ConfirmTransactionRecord(transactionId=" + this.transactionId + ", amount=" + this.amount + ", mode=" + this.mode + ", paymentMethod=" + this.paymentMethod + ", items=" + this.items + ")";
    }

    public int hashCode() {
        int result = this.transactionId.hashCode();
        // The amount is hashed with Double.hashCode so that hashing stays consistent with the
        // Double.compare test in equals, including NaN and signed zero.
        result = result * 31 + Double.hashCode(this.amount);
        result = result * 31 + this.mode.hashCode();
        result = result * 31 + this.paymentMethod.hashCode();
        result = result * 31 + this.items.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfirmTransactionRecord)) {
            return false;
        } else {
            ConfirmTransactionRecord that = (ConfirmTransactionRecord) other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (Double.compare(this.amount, that.amount) != 0) {
                return false;
            } else if (this.mode != that.mode) {
                return false;
            } else if (this.paymentMethod != that.paymentMethod) {
                return false;
            } else {
                // Items are compared last with List equality, so the same items in another order
                // make the records unequal.
                return Intrinsics.areEqual(this.items, that.items);
            }
        }
    }
}
