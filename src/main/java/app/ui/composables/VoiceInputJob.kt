/*
 * Suspends for one recognizeSpeech call, then passes its result to onResult. Null, empty and
 * whitespace-only results all arrive as null.
 */
package app.ui.composables

import android.content.Context

/**
 * Listens once through [recognizeSpeech] and hands [onResult] the trimmed phrase, or null when
 * nothing was heard (a recognizer error and an empty result both come back as "").
 */
suspend fun VoiceInputJob(context: Context, voiceContext: VoiceContext, onResult: (String?) -> Unit) {
    onResult(recognizeSpeech(context)?.trim()?.ifEmpty { null })
}
