package app.model

/** The day's greeting, chosen from today's sales against the recent average. */
enum class DayRating { GREAT_DAY, OKAY_DAY, SLOW_DAY, NO_HISTORY }
