package app.cast

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

// Casts a context element to one of two element types, or returns null when it is not one.
class InstanceCast(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        // Kind 0 casts to CoroutineDispatcher and any other kind to ExecutorCoroutineDispatcher; a
        // failed cast gives null.
        return when (kind) {
            0 -> {
                item as? CoroutineDispatcher
            }

            else -> {
                item as? ExecutorCoroutineDispatcher
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InstanceCast(0)
    }
}
