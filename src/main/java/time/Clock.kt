/*
 * nowMillis forwards to currentTimeMillis, so an implementation need only supply
 * currentTimeMillis.
 */
package time

/**
 * The app's time source, in epoch milliseconds; clock.SystemClock is the real one.
 */
interface Clock {
    fun currentTimeMillis(): Long

    fun nowMillis(): Long = currentTimeMillis()
}
