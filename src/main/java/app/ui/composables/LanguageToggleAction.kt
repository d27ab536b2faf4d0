/*
 * Turns a language callback into a no-argument action that always reports one fixed language code.
 */
package app.ui.composables

private class LanguageToggleAction(
    private val languageCallback: (String) -> Unit,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Nonzero mode sends "en"; only zero sends "hi".
        if (this.mode != 0) {
            languageCallback("en")
        } else {
            languageCallback("hi")
        }
    }
}
