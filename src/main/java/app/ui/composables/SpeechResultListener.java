/*
 * Bridges one Android speech recognition session to a waiting coroutine: the listener holds the
 * SpeechRecognizer and a CancellableContinuation, and whichever of onResults or onError fires
 * destroys the recognizer and resumes the continuation with a transcript string, empty on error or
 * when nothing was recognized. The variant picks between a quiet mode and one that also logs
 * lifecycle events, errors and the top confidence score. Partial results, audio buffers, RMS
 * levels and other events are ignored, so the coroutine sees only the final outcome.
 */
package app.ui.composables;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class SpeechResultListener implements RecognitionListener {
    /**
     * Resumed from onResults or onError, and only while it is still active.
     */
    public final CancellableContinuation continuation;
    /**
     * Destroyed by this listener as soon as a result or an error arrives, so it cannot serve a
     * second recognition afterwards.
     */
    public final SpeechRecognizer recognizer;
    // 0: silent listener; any other value also logs recognition events.
    public final int variant;

    public SpeechResultListener(SpeechRecognizer speechRecognizer, CancellableContinuation cancellableContinuation, int variant) {
        this.variant = variant;
        this.recognizer = speechRecognizer;
        this.continuation = cancellableContinuation;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
        switch (this.variant) {
            case 0:
                return;
            default:
                Log.d("MiteFen.STT", "STT: speech began");
                return;
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        switch (this.variant) {
            case 0:
                return;
            default:
                Log.d("MiteFen.STT", "STT: speech ended — waiting for results");
                return;
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        switch (this.variant) {
            case 0:
                // The error code is not passed on; the waiting coroutine just receives an empty
                // transcript.
                this.recognizer.destroy();
                // The isActive check skips resuming once the continuation is cancelled or already
                // resumed; resuming a CancellableContinuation a second time throws.
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith("");
                    break;
                }
                break;
            default:
                Log.w("MiteFen.STT", "KMSTT: language=en-IN transcript='' confidence=-1 error=" + error);
                this.recognizer.destroy();
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith("");
                    break;
                }
                break;
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
        switch (this.variant) {
            case 0:
                return;
            default:
                Log.d("MiteFen.STT", "STT: ready");
                return;
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(bundle, "results");
                // This key is SpeechRecognizer.RESULTS_RECOGNITION; only the first entry is used,
                // and a missing or empty list leaves the transcript empty.
                ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
                String transcript = "";
                if (stringArrayList != null) {
                    String topResult = (String) CollectionsKt.firstOrNull(stringArrayList);
                    if (topResult != null) {
                        transcript = topResult;
                    }
                }
                this.recognizer.destroy();
                if (this.continuation.isActive()) {
                    // The bare string serves as the success value, since Kotlin's Result holds a
                    // success value unwrapped.
                    this.continuation.resumeWith(transcript);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(bundle, "results");
                ArrayList<String> resultList = bundle.getStringArrayList("results_recognition");
                float[] confidenceScores = bundle.getFloatArray("confidence_scores");
                String spokenText = "";
                if (resultList != null) {
                    String bestResult = (String) CollectionsKt.firstOrNull(resultList);
                    if (bestResult != null) {
                        spokenText = bestResult;
                    }
                }
                // Reads SpeechRecognizer.CONFIDENCE_SCORES: scores [0.82, 0.4] give 0.82, while a
                // null or empty array gives null and then -1.0 on the next line; the score is only
                // logged and never changes the resumed text.
                Float topConfidence = confidenceScores != null ? confidenceScores.length != 0 ? Float.valueOf(confidenceScores[0]) : null : null;
                float confidence = topConfidence != null ? topConfidence.floatValue() : -1.0f;
                Log.d("MiteFen.STT", "KMSTT: language=en-IN transcript='" + spokenText + "' confidence=" + confidence);
                this.recognizer.destroy();
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(spokenText);
                    return;
                }
                return;
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
    }
}
