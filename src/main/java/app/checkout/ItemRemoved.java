/*
 * Event naming an item by its string id rather than by a CartItem; equality and hashing use that
 * id alone.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemRemoved extends Event {
    @NotNull
    public final String itemId;

    /**
     * A null id is rejected here, so hashCode can use it directly; an id of "a" hashes to 97.
     */
    public ItemRemoved(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.itemId = itemId;
    }

    @NotNull
    public String toString() {
        return "ItemRemoved(itemId=" + this.itemId + ")";
    }

    public int hashCode() {
        return this.itemId.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemRemoved)) {
            return false;
        } else {
            ItemRemoved that = (ItemRemoved) other;
            return Intrinsics.areEqual(this.itemId, that.itemId);
        }
    }
}
