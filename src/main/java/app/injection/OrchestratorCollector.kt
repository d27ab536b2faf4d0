package app.injection

class OrchestratorCollector(private val model: com.mitefen.app.TransactionViewModel) {
    suspend operator fun invoke() {
        // Starting at Idle means an initial Idle emission never reaches handlePaymentState.
        var lastHandled: app.checkout.AppState = app.checkout.Idle.INSTANCE

        model.orchestrator.state.collect { state ->
            // Only react when the orchestrator moves to a new state.
            if (state != lastHandled) {
                lastHandled = state
                model.handlePaymentState(state)
            }
        }
    }
}
