/*
 * Side effect with a fixed delay of 60,000 ms, that is 60 seconds, and no other state.
 */
package app.checkout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SchedulePaymentTimeout extends SideEffect {
    public final long delayMs = 60_000L;

    @NotNull
    public String toString() {
        return "SchedulePaymentTimeout(delayMs=" + this.delayMs + ")";
    }

    /**
     * Every instance has the same delay, so all instances are equal and share hash 60000, since
     * Long.hashCode of a small non-negative value is the value itself.
     */
    public int hashCode() {
        return Long.hashCode(this.delayMs);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SchedulePaymentTimeout)) {
            return false;
        } else {
            SchedulePaymentTimeout that = (SchedulePaymentTimeout) other;
            return this.delayMs == that.delayMs;
        }
    }
}
