/*
 * Creating the orchestrator sets up an unbounded event queue and a state store that starts at
 * Idle. It launches the reducer loop on scope right away. state is the same store, typed read-only
 * for observers. eventHandler runs a fresh dispatch coroutine for each event it is handed.
 */
package checkout.flow

import app.checkout.AppState
import app.checkout.Event
import app.checkout.Idle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import orchestrator.SideEffectRegistry
import time.Clock

/**
 * Runs the checkout: events queue on [events], EventReducerCoroutine applies them one at a time to
 * [store] on [scope], and each side effect goes to its handler in [registry].
 */
class TransactionOrchestrator(
    val clock: Clock,
    val registry: SideEffectRegistry,
    val scope: CoroutineScope,
) {
    /**
     * UNLIMITED means a send never suspends, so a handler dispatching a follow-up event is never
     * held up by a busy reducer.
     */
    val events = Channel<Event>(Channel.UNLIMITED)
    val store = MutableStateFlow<AppState>(Idle.INSTANCE)
    val state: StateFlow<AppState> = store
    val eventHandler = EventHandler()

    inner class EventHandler {
        suspend fun handle(event: Event) = EventDispatchCoroutine(this@TransactionOrchestrator).run(event)
    }

    init {
        // Launched from init, so the loop runs from construction until scope is cancelled.
        scope.launch { EventReducerCoroutine(this@TransactionOrchestrator).run() }
    }
}
