/*
 * Event wrapping one cart item, with equality and hashing taken from that item alone.
 */
package app.checkout;

import com.mitefen.domain.model.CartItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemAdded extends Event {
    @NotNull
    public final CartItem item;

    /**
     * Unlike the other item events, this constructor does not null-check its argument; a null item
     * is stored and later makes hashCode throw.
     */
    public ItemAdded(CartItem item) {
        super();
        this.item = item;
    }

    @NotNull
    public String toString() {
        return "ItemAdded(item=" + this.item + ")";
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemAdded)) {
            return false;
        } else {
            ItemAdded that = (ItemAdded) other;
            return Intrinsics.areEqual(this.item, that.item);
        }
    }
}
