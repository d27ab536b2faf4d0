/*
 * Side effect with a fixed 5000 ms delay, that is five seconds, and no other state.
 */
package app.checkout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScheduleSuggestionTimeout extends SideEffect {
    /**
     * Set by the initializer; no constructor changes it.
     */
    public final long delayMs = 5000L;

    @NotNull
    public String toString() {
        return "ScheduleSuggestionTimeout(delayMs=" + this.delayMs + ")";
    }

    public int hashCode() {
        // Each instance holds the same delay, so all instances are equal and hash to 5000.
        return Long.hashCode(this.delayMs);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScheduleSuggestionTimeout)) {
            return false;
        } else {
            ScheduleSuggestionTimeout that = (ScheduleSuggestionTimeout) other;
            return this.delayMs == that.delayMs;
        }
    }
}
