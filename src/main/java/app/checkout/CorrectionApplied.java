/*
 * Event wrapping one non-null cart item; equality and hashing defer entirely to that item.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CorrectionApplied extends Event {
    @NotNull
    public final CartItem item;

    /**
     * The runtime check here rejects a null item, which lets hashCode call item.hashCode() without
     * a guard.
     */
    public CorrectionApplied(CartItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @NotNull
    public String toString() {
        return "CorrectionApplied(item=" + this.item + ")";
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CorrectionApplied)) {
            return false;
        } else {
            CorrectionApplied that = (CorrectionApplied) other;
            // Two events match whenever their items are equal by CartItem.equals.
            return Intrinsics.areEqual(this.item, that.item);
        }
    }
}
