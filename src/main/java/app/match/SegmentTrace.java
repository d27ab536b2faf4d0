/*
 * Links one segment's text with the PipelineTrace produced for it, with equality and hash covering
 * both fields.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentTrace {

    public final String segment;

    public final PipelineTrace pipelineTrace;

    public SegmentTrace(String segment, PipelineTrace pipelineTrace) {
        this.segment = segment;
        this.pipelineTrace = pipelineTrace;
    }

    @Override
    public String toString() {
        return "SegmentTrace(segment=" + segment + ", pipelineTrace=" + pipelineTrace + ")";
    }

    @Override
    public int hashCode() {
        int result = segment.hashCode();
        // The nested trace's hash already folds in its own MatchResult, so a change in any stage
        // changes this hash as well.
        result = 31 * result + pipelineTrace.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SegmentTrace)) return false;
        SegmentTrace that = (SegmentTrace) other;
        if (!Intrinsics.areEqual(segment, that.segment)) return false;
        // PipelineTrace.equals checks all five of its fields, including the nested result, so two
        // entries are equal only when every stage of the trace matches.
        if (!Intrinsics.areEqual(pipelineTrace, that.pipelineTrace)) return false;
        return true;
    }
}
