/*
 * Records how one utterance was handled as several parts: the raw text, its normalized form and a
 * list of segments, compared and hashed over all three fields.
 */
package app.match;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiItemTrace {

    public final String raw;

    public final String normalized;

    public final List segments;

    /**
     * The segments list is kept by reference and not copied, so changes the caller makes to it
     * afterwards show through this trace and change its hash.
     */
    public MultiItemTrace(String raw, String normalized, ArrayList segments) {
        this.raw = raw;
        this.normalized = normalized;
        this.segments = segments;
    }

    @Override
    public String toString() {
        return "MultiItemTrace(raw=" + raw + ", normalized=" + normalized + ", segments=" + segments + ")";
    }

    @Override
    public int hashCode() {
        int result = raw.hashCode();
        result = 31 * result + normalized.hashCode();
        result = 31 * result + segments.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MultiItemTrace)) return false;
        MultiItemTrace that = (MultiItemTrace) other;
        if (!Intrinsics.areEqual(raw, that.raw)) return false;
        if (!Intrinsics.areEqual(normalized, that.normalized)) return false;
        // Segments compare in order, so the same entries listed in a different order make two
        // traces unequal.
        if (!Intrinsics.areEqual(segments, that.segments)) return false;
        return true;
    }
}
