/*
 * Tracks the app's start state. It begins at AppStartState.FIRST and is replaced by
 * merchantRepository.initialAppState once that read returns. The init block starts the read,
 * refreshAppState repeats it, and onOnboardingComplete sets THIRD directly without consulting the
 * repository.
 */
package com.mitefen.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.MerchantRepository
import app.injection.AppStartState

@HiltViewModel
class MainViewModel @Inject constructor(
    val merchantRepository: MerchantRepository
) : ViewModel() {

    val _appState = MutableStateFlow(AppStartState.FIRST)
    val appState: StateFlow<AppStartState> = _appState

    init {
        checkMerchantState()
    }

    private fun checkMerchantState() {
        viewModelScope.launch {
            // If onOnboardingComplete runs before this read returns, this assignment overwrites
            // its THIRD.
            val initialState = merchantRepository.initialAppState()
            _appState.value = initialState
        }
    }

    /** Reads the merchant again, as after onboarding. */
    fun refreshAppState() = checkMerchantState()

    fun onOnboardingComplete() {
        _appState.value = AppStartState.THIRD
    }
}
