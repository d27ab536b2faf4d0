/*
 * One of the MatchResult variants, holding a transcript together with the list of candidates that
 * were found for it, with equality and hash taken over both.
 */
package app.match;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LowConfidence implements MatchResult {

    public final String transcript;

    public final List candidates;

    /**
     * The list is stored as passed in, so if the caller changes that list later, candidates,
     * equals and hashCode all reflect the change.
     */
    public LowConfidence(String transcript, ArrayList candidates) {
        this.transcript = transcript;
        this.candidates = candidates;
    }

    @Override
    public String toString() {
        return "LowConfidence(transcript=" + transcript + ", candidates=" + candidates + ")";
    }

    @Override
    public int hashCode() {
        int result = transcript.hashCode();
        result = 31 * result + candidates.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LowConfidence)) return false;
        LowConfidence that = (LowConfidence) other;
        if (!Intrinsics.areEqual(transcript, that.transcript)) return false;
        // List equality compares element by element, so two results are equal only when they hold
        // equal candidates in the same order.
        if (!Intrinsics.areEqual(candidates, that.candidates)) return false;
        return true;
    }
}
