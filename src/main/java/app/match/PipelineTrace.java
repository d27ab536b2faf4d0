/*
 * Captures every stage of handling a single item: the raw transcript, the normalized text, the
 * item signal, the parsed quantity and the final MatchResult. The trace is compared and hashed
 * over all five fields.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

public final class PipelineTrace {

    public final String raw;

    public final String normalized;

    public final String itemSignal;

    public final int quantity;

    public final MatchResult result;

    public PipelineTrace(String raw, String normalized, String itemSignal, int quantity, MatchResult result) {
        // Only itemSignal is null-checked when the trace is built; the other fields are stored
        // exactly as given.
        Intrinsics.checkNotNullParameter(itemSignal, "itemSignal");
        this.raw = raw;
        this.normalized = normalized;
        this.itemSignal = itemSignal;
        this.quantity = quantity;
        this.result = result;
    }

    @Override
    public String toString() {
        return "PipelineTrace(raw=" + raw + ", normalized=" + normalized + ", itemSignal=" + itemSignal + ", quantity=" + quantity + ", result=" + result + ")";
    }

    @Override
    public int hashCode() {
        int result1 = raw.hashCode();
        result1 = 31 * result1 + normalized.hashCode();
        result1 = 31 * result1 + itemSignal.hashCode();
        // The quantity is added directly as an int, so two traces that differ only in quantity
        // hash to values that differ by exactly that amount.
        result1 = 31 * result1 + quantity;
        result1 = 31 * result1 + result.hashCode();
        return result1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PipelineTrace)) return false;
        PipelineTrace that = (PipelineTrace) other;
        if (!Intrinsics.areEqual(raw, that.raw)) return false;
        if (!Intrinsics.areEqual(normalized, that.normalized)) return false;
        if (!Intrinsics.areEqual(itemSignal, that.itemSignal)) return false;
        if (quantity != that.quantity) return false;
        // This delegates to the result variant's own equals, so traces that hold LowConfidence
        // results are equal only when their candidate lists match in order.
        if (!Intrinsics.areEqual(result, that.result)) return false;
        return true;
    }
}
