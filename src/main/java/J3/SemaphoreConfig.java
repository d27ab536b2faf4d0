/*
 * Constants shared by the semaphore code: marker symbols, of which CANCELLED is written into
 * cancelled SemaphoreSegment cells, and two integer limits read once through
 * SystemProps.readIntProperty at class load.
 */
package J3;

import C3.SystemProps;

import J.Symbol;

public abstract class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES = SystemProps.readIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final Symbol PERMIT = new Symbol("PERMIT", 3);
    public static final Symbol TAKEN = new Symbol("TAKEN", 3);
    public static final Symbol BROKEN = new Symbol("BROKEN", 3);
    public static final Symbol CANCELLED = new Symbol("CANCELLED", 3);
    public static final int SEGMENT_SIZE = SystemProps.readIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
