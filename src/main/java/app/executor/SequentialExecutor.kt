package app.executor

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.logging.Logger

class SequentialExecutor(
    @JvmField val delegate: Executor
) : Executor {

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(SequentialExecutor::class.java.getName())

        // Worker states
        private const val IDLE = 1
        private const val QUEUING = 2
        private const val QUEUED = 3
        private const val RUNNING = 4
    }

    override fun toString(): String {
        // The identity hash tells instances apart in logs when their delegates print the same.
        val identityHash = System.identityHashCode(this)
        return "SequentialExecutor@$identityHash{$delegate}"
    }

    /** Pending tasks; also the lock that guards the state fields below. */
    @JvmField
    val queue: ArrayDeque<Runnable> = ArrayDeque<Runnable>()

    /**
     * The state of the worker, one of the state constants. Guarded by synchronizing on queue.
     */
    @JvmField
    var runState = IDLE

    /**
     * Counts worker runs, so that a run since a submission can be detected. Guarded by synchronizing on queue.
     */
    @JvmField
    var workerRunCount = 0L

    @JvmField
    val worker: QueueWorker = QueueWorker(this, 0)

    override fun execute(command: Runnable) {
        val oldRunCount: Long
        val task: QueueWorker

        // The state check and the enqueue share one lock, so a worker cannot drain the queue and
        // go idle between them.
        synchronized(queue) {
            // A worker is already queued or running and will pick the task up
            if (runState == RUNNING || runState == QUEUED) {
                queue.add(command)
                return
            }

            // Append the task to the queue
            oldRunCount = workerRunCount
            task = QueueWorker(this, command)
            queue.add(task)
            runState = QUEUING
        }

        try {
            delegate.execute(worker)
        } catch (t: Throwable) {
            // Checked throwables are rethrown unchanged, without touching the queue.
            if (t !is RuntimeException && t !is Error) {
                throw t
            }
            synchronized(queue) {
                // The task is taken back only while no worker has started; in that case the
                // submission is fully undone.
                val stillScheduled =
                    (runState == IDLE || runState == QUEUING) &&
                            queue.removeLastOccurrence(task)
                // Only propagate if the task was taken back out of the queue or the failure
                // is not a rejection.
                if (t !is RejectedExecutionException || stillScheduled) {
                    throw t
                }
            }
            // If the delegate rejected our task execution, then we silently return.
            return
        }

        if (runState != QUEUING) {
            return
        }

        // The worker was submitted: mark it as queued unless it has already run in the meantime.
        synchronized(queue) {
            // If the run count moved, a worker has already run since submission, so the state is
            // left as that run set it.
            if (workerRunCount == oldRunCount && runState == QUEUING) {
                runState = QUEUED
            }
        }
    }
}
