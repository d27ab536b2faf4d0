/*
 * Milliseconds since the Unix epoch, read straight from System.currentTimeMillis.
 */
package clock

import time.Clock

/** The device's wall clock. */
object SystemClock : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
