package app.injection;

/** What DailySnapshotScreen shows: LoadingState, ReadyState or ErrorState. */
public interface DailySnapshotUiState {}
