package guard

import common.Util

import java.lang.Runnable

import kotlin.jvm.internal.o_2

import stream.StreamSession

import target.GuardTarget

/**
 * Runs callbacks only while the stream generation they were created for is still current.
 */
class CloseGuardedRunner {
    val guard: Any
    var generation: Long = 0

    constructor(generation: Long, guard: Any) {
        this.guard = guard
        this.generation = generation
    }

    /**
     * This constructor leaves generation at 0.
     */
    constructor(guard: GuardTarget) {
        o_2.i(guard)
        this.guard = guard
    }

    /**
     * Executes the given [runnable] only if the stream's generation still matches [generation];
     * otherwise the callback is skipped and logged.
     */
    fun runGuarded(runnable: Runnable) {
        (guard as StreamSession).closeGuard.check()
        // guard must be a StreamSession, or the cast throws ClassCastException before any check
        // runs.
        val session = guard as StreamSession
        // A session whose generation has moved on since this runner was created drops the callback
        // instead of running it.
        if (session.generation == generation) {
            runnable.run()
        } else {
            Util.log(1, session.javaClass.simpleName, "stream callback skipped by CloseGuardedRunner.")
        }
    }
}
