// Stand-in for androidx.loader's background task (ModernAsyncTask, whose members are private in the
// served loader): the state that its worker, DataTaskRunner kind 0, sets, and the loader it runs.
// Nothing in the app starts one.
package app.db.task

import androidx.loader.content.AsyncTaskLoader
import java.util.concurrent.atomic.AtomicBoolean

class BackgroundTask(val loader: AsyncTaskLoader<*>) {
    val taskInvoked = AtomicBoolean()
    val cancelled = AtomicBoolean()
    var result: Any? = null

    fun postResult(result: Any?) {
        this.result = result
    }
}
