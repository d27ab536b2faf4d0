// Stand-in for the worker of Guava's SequentialExecutor and the wrapper around a submitted task (both
// private to the served Guava): kind 0 is the executor's one worker, which runs the queued tasks in
// order until the queue is empty; with a task it runs only that task. Nothing in the app runs one.
package app.executor

import java.util.logging.Level

class QueueWorker(private val executor: SequentialExecutor, private val task: Runnable?) : Runnable {

    constructor(executor: SequentialExecutor, @Suppress("UNUSED_PARAMETER") kind: Int) : this(executor, null)

    override fun run() {
        if (task != null) return task.run()
        val queue = executor.queue
        synchronized(queue) {
            // 4 is RUNNING: another run of this worker is already draining the queue.
            if (executor.runState == 4) return
            executor.workerRunCount++
            executor.runState = 4
        }
        // Unlike Guava's worker, this loop neither clears the thread's interrupt flag before each
        // task nor restores it afterwards.
        while (true) {
            val next = synchronized(queue) {
                // 1 is IDLE: the queue is drained.
                queue.poll() ?: run { executor.runState = 1; null }
            } ?: return
            try {
                next.run()
            } catch (e: RuntimeException) {
                SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable $next", e)
            }
        }
    }
}
