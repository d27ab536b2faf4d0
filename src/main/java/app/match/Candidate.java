/*
 * Pairs one cart item with a match score and a match type, as a value whose equality and hash
 * cover all three fields together.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

import com.mitefen.domain.model.CartItem;

public final class Candidate {

    public final CartItem item;

    public final float confidence;

    public final MatchType matchType;

    public Candidate(CartItem item, float confidence) {
        this.item = item;
        this.confidence = confidence;
        // The constructor takes no match type, so every candidate built here is tagged FUZZY.
        this.matchType = MatchType.FUZZY;
    }

    @Override
    public String toString() {
        return "Candidate(item=" + item + ", confidence=" + confidence + ", matchType=" + matchType + ")";
    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        result = 31 * result + Float.hashCode(confidence);
        result = 31 * result + matchType.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Candidate)) return false;
        Candidate that = (Candidate) other;
        if (!Intrinsics.areEqual(item, that.item)) return false;
        // Float.compare is used instead of ==, so two NaN scores count as equal and 0.0 and -0.0
        // count as different, which agrees with Float.hashCode.
        if (Float.compare(confidence, that.confidence) != 0) return false;
        if (matchType != that.matchType) return false;
        return true;
    }
}
