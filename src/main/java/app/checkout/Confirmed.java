/*
 * Application state holding a transaction id, a total and a ConfirmationMode, all used for
 * equality and hashing.
 */
package app.checkout;

import com.mitefen.domain.model.ConfirmationMode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Confirmed extends AppState {
    public final String transactionId;
    public final double total;
    @NotNull
    public final ConfirmationMode confirmationMode;

    /**
     * Only the transaction id is null-checked. confirmationMode is stored as given, and hashCode
     * dereferences it, so it must be non-null.
     */
    public Confirmed(String transactionId, double total, ConfirmationMode confirmationMode) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.transactionId = transactionId;
        this.total = total;
        this.confirmationMode = confirmationMode;
    }

    @NotNull
    public String toString() {
        return "Confirmed(transactionId=" + this.transactionId + ", total=" + this.total + ", confirmationMode=" + this.confirmationMode + ")";
    }

    public int hashCode() {
        int result = this.transactionId.hashCode();
        result = result * 31 + Double.hashCode(this.total);
        result = result * 31 + this.confirmationMode.hashCode();
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Confirmed)) {
            return false;
        } else {
            Confirmed that = (Confirmed)other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (Double.compare(this.total, that.total) != 0) {
                return false;
            } else {
                // The mode is compared by reference with ==, not with equals.
                return this.confirmationMode == that.confirmationMode;
            }
        }
    }
}
