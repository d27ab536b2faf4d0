/*
 * Suspends until a speech recognizer started here ends the call; nothing in this function resumes
 * the continuation, so it finishes only through the SpeechResultListener it is handed or through
 * cancellation.
 */
package app.ui.composables

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun recognizeSpeech(context: Context): String? =
    suspendCancellableCoroutine { continuation ->
        val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer.setRecognitionListener(SpeechResultListener(recognizer, continuation, 1))
        // Free-form recognition in Indian English, asking for a single best result.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-IN")
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en-IN")
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        recognizer.startListening(intent)
        // On cancellation the recognizer is stopped and then released, so a dropped coroutine does
        // not leave it listening.
        continuation.invokeOnCancellation { recognizer.cancel(); recognizer.destroy() }
    }
