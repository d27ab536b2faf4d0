/*
 * Three stages in a sealed hierarchy; only the microphone stage carries data, the chosen language.
 */
package onboarding

/** Where onboarding stands: the intro slides, the language choice, then the microphone with the chosen language. */
sealed class OnboardingStep {
    object SPLASH : OnboardingStep()

    object LANGUAGE : OnboardingStep()

    data class MIC_PERMISSION(val language: String) : OnboardingStep()
}
