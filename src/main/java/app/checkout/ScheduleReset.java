/*
 * Side effect holding a transaction id and a delay fixed at 2000 ms, that is two seconds.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScheduleReset extends SideEffect {
    public final long delayMs;
    @NotNull
    public final String transactionId;

    /**
     * Only the id varies between instances, because the constructor always sets the delay to 2000.
     */
    public ScheduleReset(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.delayMs = 2000L;
        this.transactionId = transactionId;
    }

    @NotNull
    public String toString() {
        return "ScheduleReset(delayMs=" + this.delayMs + ", transactionId=" + this.transactionId + ")";
    }

    public int hashCode() {
        // The delay hashes to 2000, so the result is 2000*31 + id hash; for an id of "a" that is
        // 62000 + 97 = 62097.
        int result = Long.hashCode(this.delayMs);
        result = result * 31 + this.transactionId.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScheduleReset)) {
            return false;
        } else {
            ScheduleReset that = (ScheduleReset) other;
            // The delay check always passes between instances, so equality comes down to the
            // transaction id.
            if (this.delayMs != that.delayMs) {
                return false;
            } else {
                return Intrinsics.areEqual(this.transactionId, that.transactionId);
            }
        }
    }
}
