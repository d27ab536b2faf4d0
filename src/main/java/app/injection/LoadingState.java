/*
 * Stateless loading variant of the snapshot UI state, shared through INSTANCE.
 */
package app.injection;

/** Initial state while the snapshot is being fetched. */
public final class LoadingState implements DailySnapshotUiState {
  public static final LoadingState INSTANCE = new LoadingState();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any LoadingState equals any other, so the fixed hash code stays consistent with equals.
    if (!(o instanceof LoadingState)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1366001937;
  }

  @Override
  public final String toString() {
    return "Loading";
  }
}
