/*
 * Side effect carrying a raw list of suggestions, with its text form, hash and equality all taken
 * from that list.
 */
package app.checkout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowSuggestionChips extends SideEffect {
    @NotNull
    public final List suggestions;

    /**
     * The list is null-checked and kept as passed, so changes made to it afterwards alter this
     * effect's hash.
     */
    public ShowSuggestionChips(List suggestions) {
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.suggestions = suggestions;
    }

    @NotNull
    public String toString() {
        return "ShowSuggestionChips(suggestions=" + this.suggestions + ")";
    }

    public int hashCode() {
        return this.suggestions.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowSuggestionChips)) {
            return false;
        } else {
            ShowSuggestionChips that = (ShowSuggestionChips) other;
            // List equality makes the order of suggestions count, and two empty lists are equal.
            return Intrinsics.areEqual(this.suggestions, that.suggestions);
        }
    }
}
