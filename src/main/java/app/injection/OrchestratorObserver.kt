/*
 * Forwards each state the orchestrator's flow emits to onOrchestratorState, suspending while
 * collection runs.
 */
package app.injection

class OrchestratorObserver(private val model: com.mitefen.app.TransactionViewModel) {
    suspend operator fun invoke() {
        model.orchestrator.state.collect { state -> model.onOrchestratorState(state) }
    }
}
