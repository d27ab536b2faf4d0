/*
 * invoke(i) passes items[i] to itemContent and returns the result, and an out-of-range i throws.
 */
package app.ui.composables

class IndexedItemMapper(
    private val itemContent: (Any?) -> Any?,
    private val items: List<*>,
    private  var index: Int
):Function1<Int,Any?> {
    override  operator fun  invoke(index: Int): Any? =
    itemContent(items[index])
}
