/*
 * Start stage that decides among the loading, onboarding and transaction screens; the constants
 * carry no data.
 */
package app.injection

/**
 * FIRST: still loading, SECOND: no merchant stored yet (onboarding),
 * THIRD: a merchant exists (transaction screen).
 */
enum class AppStartState {
    /**
     * The when in AppRoot covers every constant, so a new one needs a branch there.
     */
    FIRST,
    SECOND,
    THIRD,
}
