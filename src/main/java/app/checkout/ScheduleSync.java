/*
 * Side effect carrying one transaction id, which alone defines its text form, hash and equality.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScheduleSync extends SideEffect {
    @NotNull
    public final String transactionId;

    /**
     * A null id is rejected here, so hashCode and equals can use the field without null guards.
     */
    public ScheduleSync(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
    }

    @NotNull
    public String toString() {
        return "ScheduleSync(transactionId=" + this.transactionId + ")";
    }

    public int hashCode() {
        // Matches the id's String hash; an id of "a" gives 97.
        return this.transactionId.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScheduleSync)) {
            return false;
        } else {
            ScheduleSync that = (ScheduleSync) other;
            return Intrinsics.areEqual(this.transactionId, that.transactionId);
        }
    }
}
