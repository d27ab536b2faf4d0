/*
 * The MatchResult variant that carries only the transcript, with its equality and hash taken from
 * that string alone.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

public final class NoMatch implements MatchResult {

    public final String transcript;

    public NoMatch(String transcript) {
        this.transcript = transcript;
    }

    @Override
    public String toString() {
        return "NoMatch(transcript=" + transcript + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the transcript's own string hash, so a NoMatch and a bare string of the same
        // text share a hash value but are never equal.
        return transcript.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoMatch)) return false;
        NoMatch that = (NoMatch) other;
        if (!Intrinsics.areEqual(transcript, that.transcript)) return false;
        return true;
    }
}
