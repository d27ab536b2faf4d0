/*
 * Holds the daily snapshot UI state for observers and starts loads in viewModelScope. Both refresh
 * and loadSnapshot go through load, which passes this ViewModel to refreshDailySnapshotTask. That
 * is why _uiState and repository are internal rather than private.
 */
package com.mitefen.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.DailySnapshotRepository
import app.injection.LoadingState
import app.injection.DailySnapshotUiState
import app.injection.refreshDailySnapshotTask

@HiltViewModel
class DailySnapshotViewModel @Inject constructor(
    internal val repository: DailySnapshotRepository
) : ViewModel() {

    /**
     * Starts as LoadingState; refreshDailySnapshotTask moves it to ReadyState or ErrorState.
     */
    internal val _uiState = MutableStateFlow<DailySnapshotUiState>(LoadingState.INSTANCE)
    /**
     * Read-only view of _uiState for the UI.
     */
    val uiState: StateFlow<DailySnapshotUiState> = _uiState

    /**
     * Each call launches a separate load, which first resets to LoadingState.
     */
    fun refresh() {
        load()
    }

    fun loadSnapshot() = load()

    /**
     * Nothing here cancels or merges earlier loads. Overlapping calls run at the same time, and
     * whichever writes _uiState last decides the shown state.
     */
    private fun load() {
        viewModelScope.launch {
            refreshDailySnapshotTask(this@DailySnapshotViewModel)
        }
    }
}
