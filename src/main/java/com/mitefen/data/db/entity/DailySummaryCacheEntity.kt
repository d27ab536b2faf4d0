/*
 * Holds one precomputed day summary per date key, with invalidated used as a 0/1 stale flag that
 * DailySummaryCacheDao sets to 1.
 */
package com.mitefen.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "daily_summary_cache")
data class DailySummaryCacheEntity(
    @PrimaryKey val date: String,
    val totalSales: Double = 0.0,
    val upiSales: Double = 0.0,
    val cashSales: Double = 0.0,
    val transactionCount: Int = 0,
    val completenessScore: Double = 0.0,
    val invalidated: Int = 0
)
