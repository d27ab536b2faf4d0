/*
 * Side effect carrying a transaction id, a customer name, a customer phone, an amount and an
 * optional note; all five fields feed toString, hashCode and equals.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveUdharRecord extends SideEffect {
    @NotNull
    public final String transactionId;
    @NotNull
    public final String customerName;
    @NotNull
    public final String customerPhone;
    public final double amount;
    /**
     * The only nullable field; the constructor accepts null here without a check.
     */
    @Nullable
    public final String note;

    /**
     * The three string identifiers are null-checked before any field is set. The amount is a
     * primitive with no range check, so zero or negative amounts are stored as given.
     */
    public SaveUdharRecord(String transactionId, String customerName, String customerPhone, double amount, String note) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        Intrinsics.checkNotNullParameter(customerPhone, "customerPhone");
        this.transactionId = transactionId;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.amount = amount;
        this.note = note;
    }

    @NotNull
    public String toString() {
        return "SaveUdharRecord(transactionId=" + this.transactionId + ", customerName=" + this.customerName + ", customerPhone=" + this.customerPhone + ", amount=" + this.amount + ", note=" + this.note + ")";
    }

    public int hashCode() {
        int result = this.transactionId.hashCode();
        result = result * 31 + this.customerName.hashCode();
        result = result * 31 + this.customerPhone.hashCode();
        result = result * 31 + Double.hashCode(this.amount);
        // A null note contributes 0, so a record with no note hashes as if that last part were 0.
        result = result * 31 + (this.note == null ? 0 : this.note.hashCode());
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveUdharRecord)) {
            return false;
        } else {
            SaveUdharRecord that = (SaveUdharRecord) other;
            if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customerName, that.customerName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customerPhone, that.customerPhone)) {
                // Amounts use Double.compare, so NaN equals NaN while 0.0 and -0.0 differ,
                // matching Double.hashCode.
                return false;
            } else if (Double.compare(this.amount, that.amount) != 0) {
                return false;
            } else {
                // Intrinsics.areEqual returns true when both notes are null and false when just
                // one is.
                return Intrinsics.areEqual(this.note, that.note);
            }
        }
    }
}
