/*
 * Supplies the onboarding pager's page count from the slide list in CardStyle.
 */
package app.ui.composables

object PageCountLambda : () -> Int {
    /**
     * Reads CardStyle.pages.size on every call instead of caching it.
     */
    override fun invoke(): Int = CardStyle.pages.size
}
