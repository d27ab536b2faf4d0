/*
 * Side-effect value holding one non-null transaction id; toString, hashCode and equals all derive
 * from that id alone.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivateSttStream extends SideEffect {
    @NotNull
    public final String transactionId;

    /**
     * A null id is rejected by throwing before assignment, so hashCode and equals can call methods
     * on the field without a null guard.
     */
    public ActivateSttStream(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
    }

    @NotNull
    public String toString() {
        return "ActivateSttStream(transactionId=" + this.transactionId + ")";
    }

    public int hashCode() {
        // Returns the id's own String hash, so an id of "a" gives 97.
        return this.transactionId.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActivateSttStream)) {
            return false;
        } else {
            ActivateSttStream that = (ActivateSttStream) other;
            return Intrinsics.areEqual(this.transactionId, that.transactionId);
        }
    }
}
