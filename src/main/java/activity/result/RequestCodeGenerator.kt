package activity.result

import kotlin.random.Random

/**
 * Generates random request codes from 0x10000 up to [Int.MAX_VALUE], above the 16-bit range.
 */
object RequestCodeGenerator : () -> Int {
    /**
     * nextInt yields 0..0x7FFEFFFF, and adding 0x10000 gives 65536..0x7FFFFFFF (Int.MAX_VALUE).
     * The sum never overflows and never falls into the 16-bit range.
     */
    override fun invoke(): Int = Random.nextInt(0x7FFF0000) + 0x10000
}
