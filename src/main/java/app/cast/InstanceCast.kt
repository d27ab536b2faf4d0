package app.cast

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher as ContextElementA
import kotlinx.coroutines.ExecutorCoroutineDispatcher as ContextElementZ

// Casts a context element to one of two element types, or returns null when it is not one.
class InstanceCast(@JvmField val lambdaCount: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        // Count 0 casts to ContextElementA and any other count to ContextElementZ; a failed cast
        // gives null.
        return when (lambdaCount) {
            0 -> {
                item as? ContextElementA
            }

            else -> {
                item as? ContextElementZ
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InstanceCast(0)
    }
}
