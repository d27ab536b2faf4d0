/*
 * Drives onboarding through one StateFlow of steps: SPLASH at start, LANGUAGE once the splash
 * completes, then MIC_PERMISSION carrying the chosen language. When the mic step is done, a
 * MerchantCreator is built from this view model, the language and the completion callback, and
 * invoked in a viewModelScope coroutine.
 */
package com.mitefen.app

import repository.MerchantRepository
import app.injection.MerchantCreator
import time.Clock
import onboarding.OnboardingStep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val merchantRepository: MerchantRepository,
    private val clock: Clock
) : ViewModel() {

    private val _step = MutableStateFlow<OnboardingStep>(OnboardingStep.SPLASH)
    val step: StateFlow<OnboardingStep> = _step

    fun onSplashComplete() {
        _step.value = OnboardingStep.LANGUAGE
    }

    fun onLanguageSelected(language: String) {
        _step.value = OnboardingStep.MIC_PERMISSION(language)
    }

    /**
     * The language comes in again as a parameter rather than being read back from the
     * MIC_PERMISSION step.
     */
    fun onMicPermissionDone(language: String, onComplete: () -> Unit) {
        viewModelScope.launch {
            MerchantCreator(this@OnboardingViewModel, language, onComplete)()
                    }
    }
}
