package app.model

/** Today's business as RoomDailySnapshotRepository computes it from the stored sales. */
data class DailySnapshot(
    val todaySales: Double,
    val todayUpiSales: Double,
    val todayCashSales: Double,
    val todayTransactionCount: Int,
    val todayUdharAmount: Double,
    val totalOutstandingUdhar: Double,
    val topSellingItem: String?,
    val topSellingItemQuantity: Int,
    val yesterdaySales: Double?,
    val peakHour: Int?,
    val daysWithData: Int,
    val vsAverage: Double?,
    val conversionRate: Double,
)
