/*
 * Pairs a whole-number count with the text kept as the item signal, and compares and hashes by
 * both fields.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractedQuantity {

    public final int count;

    public final String itemSignal;

    public ExtractedQuantity(int count, String itemSignal) {
        // A null itemSignal is rejected here when the object is built, so hashCode and equals can
        // always read it.
        Intrinsics.checkNotNullParameter(itemSignal, "itemSignal");
        this.count = count;
        this.itemSignal = itemSignal;
    }

    @Override
    public String toString() {
        return "ExtractedQuantity(count=" + count + ", itemSignal=" + itemSignal + ")";
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(count);
        // The hash starts from the count and then folds in the signal, so the same words with a
        // different count give a different hash.
        result = 31 * result + itemSignal.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtractedQuantity)) return false;
        ExtractedQuantity that = (ExtractedQuantity) other;
        if (count != that.count) return false;
        if (!Intrinsics.areEqual(itemSignal, that.itemSignal)) return false;
        return true;
    }
}
