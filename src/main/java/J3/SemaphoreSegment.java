/*
 * Holds one block of semaphore waiter cells in acquirers. When the waiter in a cell is cancelled,
 * the cell is overwritten with SemaphoreConfig.CANCELLED and the base Segment is notified through
 * onSlotCleared.
 */
package J3;

import H3.Segment;

import J.Symbol;

import k3.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    /**
     * Its length equals getMaxSlots, so indices run from 0 to SEGMENT_SIZE minus 1.
     */
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray<>(SemaphoreConfig.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getMaxSlots() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext context) {
        Symbol cancelled = SemaphoreConfig.CANCELLED;
        // Clean the cell.
        this.acquirers.set(index, cancelled);
        onSlotCleared();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
