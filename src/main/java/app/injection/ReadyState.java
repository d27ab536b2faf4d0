/*
 * Success variant of the snapshot UI state, wrapping a non-null DailySnapshot; equality, hash and
 * text all delegate to that snapshot.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;
import app.model.DailySnapshot;

/** Snapshot is ready for display. */
public final class ReadyState implements DailySnapshotUiState {
  public final DailySnapshot snapshot;

  public ReadyState(DailySnapshot snapshot) {
    // Rejects null at construction, which lets hashCode call snapshot.hashCode() without a null
    // check.
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    this.snapshot = snapshot;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReadyState)) {
      return false;
    }
    ReadyState other = (ReadyState) o;
    if (!Intrinsics.areEqual(snapshot, other.snapshot)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return snapshot.hashCode();
  }

  @Override
  public final String toString() {
    return "Ready(snapshot=" + snapshot + ")";
  }
}
