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

@HiltViewModel
class DailySnapshotViewModel @Inject constructor(
    private val repository: DailySnapshotRepository
) : ViewModel() {

    /**
     * Starts as LoadingState and is then replaced by whatever loadSnapshot returns.
     */
    private val _uiState = MutableStateFlow<Any>(LoadingState)
    val uiState: StateFlow<Any> = _uiState

    /**
     * Each call launches a separate load and never resets to LoadingState.
     */
    fun refresh() {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            _uiState.value = repository.loadSnapshot()
        }
    }
}
