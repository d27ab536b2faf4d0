package app.model

/** Today's sales against yesterday's, as ComparisonCard reads them. */
enum class Trend { UP, NEUTRAL, DOWN }
