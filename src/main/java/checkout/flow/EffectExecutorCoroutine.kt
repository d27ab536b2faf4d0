package checkout.flow

import app.checkout.SideEffect

class EffectExecutorCoroutine(
    private val orchestrator: TransactionOrchestrator,
    private val effect: SideEffect,
) {
    /**
     * An effect with no registered handler does nothing.
     */
    suspend fun run() {
        // Handlers are looked up by the effect's class; events they emit go back into the event channel.
        orchestrator.registry.handlers[effect::class]?.handle(effect, EventDispatchCoroutine(orchestrator)::run)
    }
}
