/*
 * A shared function object that does nothing when invoked.
 */
package app.ui.composables

class NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }

    companion object {
        @JvmField val instance = NoOpAction()
    }
}
