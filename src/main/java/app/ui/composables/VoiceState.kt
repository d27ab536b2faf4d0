package app.ui.composables

/** Where the quick-add voice seed stands: nothing yet, listening, or a phrase captured. */
enum class VoiceState { IDLE, RECORDING, SEEDED }
