package time

/** A half-open span of epoch milliseconds, [start, end). */
data class TimeRange(val start: Long, val end: Long)
