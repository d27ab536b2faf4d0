/*
 * Failure variant of the daily snapshot UI state, carrying a message string; two instances are
 * equal exactly when their messages are equal.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

/** Minimal error state; message describes what went wrong. */
public final class ErrorState implements DailySnapshotUiState {
  public final String message;

  public ErrorState(String message) {
    this.message = message;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ErrorState)) {
      return false;
    }
    ErrorState other = (ErrorState) o;
    // areEqual treats two null messages as equal and a null against a non-null as unequal.
    if (!Intrinsics.areEqual(message, other.message)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return message.hashCode();
  }

  @Override
  public final String toString() {
    return "Error(message=" + message + ")";
  }
}
