/*
 * A MatchResult variant for a fully resolved item. It holds the item id, name, price, quantity,
 * confidence and match type, and compares and hashes over all six fields.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedItem implements MatchResult {

    public final String itemId;

    public final String name;

    public final double price;

    public final int quantity;

    public final float confidence;

    public final MatchType matchType;

    public ResolvedItem(String itemId, String name, double price, int quantity, float confidence, MatchType matchType) {
        // The id and name are checked for null here, while matchType is stored unchecked, although
        // hashCode reads it.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.itemId = itemId;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.confidence = confidence;
        this.matchType = matchType;
    }

    @Override
    public String toString() {
        return "ResolvedItem(itemId=" + itemId + ", name=" + name + ", price=" + price + ", quantity=" + quantity + ", confidence=" + confidence + ", matchType=" + matchType + ")";
    }

    @Override
    public int hashCode() {
        int result = itemId.hashCode();
        result = 31 * result + name.hashCode();
        // Double.hashCode mixes both halves of the 64-bit value, so prices that differ only in
        // their low bits still hash differently.
        result = 31 * result + Double.hashCode(price);
        result = 31 * result + quantity;
        result = 31 * result + Float.hashCode(confidence);
        // An enum's hashCode is its identity hash, so this value can change from one run to the
        // next and should not be stored or sent elsewhere.
        result = 31 * result + matchType.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedItem)) return false;
        ResolvedItem that = (ResolvedItem) other;
        if (!Intrinsics.areEqual(itemId, that.itemId)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        // Double.compare and Float.compare treat NaN as equal to NaN and keep 0.0 apart from -0.0,
        // which agrees with the hashes built above.
        if (Double.compare(price, that.price) != 0) return false;
        if (quantity != that.quantity) return false;
        if (Float.compare(confidence, that.confidence) != 0) return false;
        if (matchType != that.matchType) return false;
        return true;
    }
}
