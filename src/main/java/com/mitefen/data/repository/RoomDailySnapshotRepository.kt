/*
 * Builds a one-day sales summary. It derives local-day boundaries with Calendar, runs a series of
 * transaction and credit DAO queries over them one after another, and derives ratios from the
 * results. It then writes a compact row for the day to the summary cache and returns the full
 * snapshot. Because the cache upsert comes before the return, a failing upsert propagates and no
 * snapshot is returned.
 */
package com.mitefen.data.repository

import time.TimeRange
import app.model.DailySnapshot
import repository.DailySnapshotRepository
import com.mitefen.data.db.dao.DailySummaryCacheDao
import com.mitefen.data.db.dao.TransactionDao
import com.mitefen.data.db.dao.UdharDao
import com.mitefen.data.db.entity.DailySummaryCacheEntity
import java.util.Calendar
import java.util.TimeZone

/**
 * Reads all [DailySnapshot] fields for "today" from Room, writes the compact
 * [DailySummaryCacheEntity], and returns the snapshot.
 *
 * "Today" is always local midnight-to-midnight in [TimeZone.getDefault].
 */
class RoomDailySnapshotRepository(
    private val transactionDao: TransactionDao,
    private val udharDao: UdharDao,
    private val dailySummaryCacheDao: DailySummaryCacheDao,
) : DailySnapshotRepository {

    /**
     * Each call recomputes every boundary from the current time and the default zone, so results
     * shift after local midnight.
     */
    override suspend fun computeDailySnapshot(): DailySnapshot {
        val zone = TimeZone.getDefault()

        // Midnight today (local)
        val todayCal = Calendar.getInstance(zone).apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val todayStart = todayCal.timeInMillis
        // todayStart is read before this mutates todayCal. Adding one calendar day rather than
        // fixed milliseconds lands on the next local midnight, so on a daylight-saving change the
        // range spans 23 or 25 hours.
        val todayEnd   = todayCal.apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        val today      = TimeRange(todayStart, todayEnd)

        // Yesterday
        val yesterdayCal = Calendar.getInstance(zone).apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, -1)
        }
        // Arguments evaluate left to right, so the start is read before the apply block advances
        // the same Calendar by one day to yesterday's end, which equals todayStart.
        val yesterday = TimeRange(
            yesterdayCal.timeInMillis,
            yesterdayCal.apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis,
        )

        // 7-day average window (prior 7 days, exclusive of today)
        val weekStart = Calendar.getInstance(zone).apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            // The window begins at midnight seven days back, and the average query stops at
            // today.start, so today's sales stay outside the average they are compared against.
            add(Calendar.DAY_OF_MONTH, -7)
        }.timeInMillis

        // ── Run all Room queries ─────────────────────────────────────────────
        val todaySales  = transactionDao.getTotalSalesForDay(todayStart, todayEnd)
        val todayUpi    = transactionDao.getSumByPaymentMethodForDay(today.start, today.end, "upi")
        val todayCash   = transactionDao.getSumByPaymentMethodForDay(today.start, today.end, "cash")
        val confirmed   = transactionDao.getConfirmedCountForDay(today.start, today.end)
        val initiated   = transactionDao.getInitiatedCountForDay(today.start, today.end)
        // With no initiated transactions the rate defaults to 1.0 instead of dividing by zero; 3
        // confirmed out of 4 initiated gives 0.75.
        val conversion  = if (initiated == 0) 1.0 else confirmed.toDouble() / initiated
        val topItem     = transactionDao.getTopItemNameForDay(today.start, today.end)
        // The quantity query runs only when a top item exists; otherwise the quantity is 0.
        val topItemQty  = topItem?.let {
            transactionDao.getQtyForItemInDay(today.start, today.end, it)
        } ?: 0

        val udharToday  = udharDao.getOutstandingUdharForDay(today.start, today.end)
        val udharTotal  = udharDao.getTotalOutstandingUdhar()

        // null when fewer than 3 confirmed transactions
        val peakHour = if (confirmed < 3) null
        else transactionDao.getPeakHourForDay(today.start, today.end)

        // Days with data since the start of the 7-day window
        val daysWithData = transactionDao.countDistinctDaysWithData(weekStart)

        // null when yesterday had no sales
        val yesterdaySales = transactionDao.getTotalSalesForDay(yesterday.start, yesterday.end)
            .takeIf { it > 0.0 }

        val sevenDayAvg = transactionDao.getSevenDayAverage(weekStart, today.start)

        // null when avg=0 or fewer than 2 days with data
        val vsAvg = if (sevenDayAvg > 0.0 && daysWithData >= 2)
            // For example, 1500 in sales today against a 1000 average gives 1.5, meaning 50
            // percent above average.
            todaySales / sevenDayAvg
        else null

        // ── Persist cache rollup ─────────────────────────────────────────────
        val now = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1, and the result is a zero-padded
        // year-month-day key, so repeat calls on the same day produce the same key.
        val todayDate = String.format(
            "%04d-%02d-%02d",
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH) + 1,
            now.get(Calendar.DAY_OF_MONTH),
        )
        // The conversion rate is stored as the completeness score, and the confirmed count as the
        // transaction count.
        dailySummaryCacheDao.upsert(
            DailySummaryCacheEntity(
                date                = todayDate,
                totalSales          = todaySales,
                upiSales            = todayUpi,
                cashSales           = todayCash,
                transactionCount    = confirmed,
                completenessScore   = conversion,
            )
        )

        return DailySnapshot(
            todaySales                = todaySales,
            todayUpiSales             = todayUpi,
            todayCashSales            = todayCash,
            todayTransactionCount     = confirmed,
            todayUdharAmount          = udharToday,
            totalOutstandingUdhar     = udharTotal,
            topSellingItem            = topItem,
            topSellingItemQuantity    = topItemQty,
            yesterdaySales            = yesterdaySales,
            peakHour                  = peakHour,
            daysWithData              = daysWithData,
            vsAverage                 = vsAvg,
            conversionRate            = conversion,
        )
    }
}
