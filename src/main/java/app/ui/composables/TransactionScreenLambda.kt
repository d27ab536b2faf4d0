/*
 * Puts three unrelated behaviours behind one two-argument function chosen by mode: 0 shows a Hindi
 * removal notice for an item, 1 forwards a name and UPI id to the view model, and any other mode
 * checks one coroutine context element against a flow collector's context. The owner is cast to a
 * different type in each branch, so it must match the mode. The file-level suppressions give
 * access to the internal parentHandle.
 */
@file:Suppress("INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.mitefen.app.TransactionViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.Job
import model.ItemRecord as QuickItem
import kotlinx.coroutines.internal.ScopeCoroutine

private class TransactionScreenLambda(
    private val owner: Any,
    private val mode: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        when (this.mode) {
            0 -> {
                // Mode 0 needs an item owner; its name is interpolated into the notice text.
                val item = owner as QuickItem
                val content: @Composable () -> Unit = {
                    Text("${item.name} को chip list से हटा दिया जाएगा। पुरानी बिक्री का रिकॉर्ड सुरक्षित रहेगा।")
                }
                // Runs the composable content with the composer and change flags handed to this lambda
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(param1 as Composer, (param2 as Number).toInt())
                return Unit
            }
            1 -> {
                // Because as binds tighter than to, each argument is cast to String before
                // pairing, and a non-String throws ClassCastException.
                val (inputName, inputUpi) = param1 as String to param2 as String
                ((owner as TransactionViewModel).onFirstSuccessSheetDismissed(inputName, inputUpi))
                return Unit
            }
            else -> {
                // Acts as one fold step: param1 is the running count and param2 the emission-side
                // element, compared with the collector's element under the same key.
                val count = (param1 as Number).toInt()
                val element = param2 as CoroutineContext.Element
                val keyElement = element.key
                val result = (owner as SafeCollector<*>).collectContext.get(keyElement)

                if (keyElement === Job.Key) {
                    val collectJob = result as Job?
                    var emissionJob = element as Job?
                    // Walk up through scoped jobs until the collector's job is reached
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        // Stops at the collector's job or at the first non-ScopeCoroutine. Only scoped
                        // jobs are skipped over.
                        if (emissionJob === collectJob || emissionJob !is ScopeCoroutine<*>) {
                            break
                        }
                        // A ScopeCoroutine is a JobSupport, so this cast holds; a job without a
                        // parent handle ends the walk at null.
                        emissionJob = (emissionJob as JobSupport).parentHandle?.parent
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matched Job adds to the count only when the collector has one; for
                    // example, when both are null the count is returned unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                // Other keys must hold the very same instance: with count 2, a match gives 3, and
                // a mismatch gives Integer.MIN_VALUE.
                return if (element !== result) Integer.MIN_VALUE else count + 1
            }
        }
    }
}
