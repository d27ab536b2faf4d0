/*
 * Pairs the next AppState with the list of SideEffects that goes with it, and compares and hashes
 * on both.
 */
package app.checkout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FsmResult {
    @NotNull
    public final AppState nextState;
    @NotNull
    public final List<SideEffect> sideEffects;

    public FsmResult(@NotNull AppState nextState, @NotNull List<SideEffect> sideEffects) {
        super();
        this.nextState = nextState;
        this.sideEffects = sideEffects;
    }

    @NotNull
    public String toString() {
        return "FsmResult(nextState=" + this.nextState + ", sideEffects=" + this.sideEffects + ")";
    }

    public int hashCode() {
        int result = this.nextState.hashCode();
        result = result * 31 + this.sideEffects.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FsmResult)) {
            return false;
        } else {
            FsmResult that = (FsmResult)other;
            if (!Intrinsics.areEqual(this.nextState, that.nextState)) {
                return false;
            } else {
                // Side-effect lists are compared with List equality, so the same effects in a
                // different order count as a different result.
                return Intrinsics.areEqual(this.sideEffects, that.sideEffects);
            }
        }
    }
}
