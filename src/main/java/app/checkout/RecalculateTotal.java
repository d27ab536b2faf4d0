/*
 * Side effect carrying a raw list of items, with equality and hashing delegated to that list.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecalculateTotal extends SideEffect {
    @NotNull
    public final List items;

    /**
     * Stores the given ArrayList without a null check or a copy, so later edits to it change this
     * effect's hash and equality. A null list would make hashCode throw.
     */
    public RecalculateTotal(ArrayList items) {
        super();
        this.items = items;
    }

    @NotNull
    public String toString() {
        return "RecalculateTotal(items=" + this.items + ")";
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecalculateTotal)) {
            return false;
        } else {
            RecalculateTotal that = (RecalculateTotal) other;
            return Intrinsics.areEqual(this.items, that.items);
        }
    }
}
