/*
 * Reads and updates catalog items, exposing the non-archived ones as a live list and changing
 * single rows by id with a fresh updated_at.
 */
package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.ItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemDao {

    /**
     * Room re-emits this list whenever the items table changes; frequent items come first, then
     * alphabetical by canonicalName.
     */
    @Query("SELECT * FROM items WHERE isArchived = 0 ORDER BY isFrequentItem DESC, canonicalName ASC")
    fun observeActiveItems(): Flow<List<ItemEntity>>

    @Query("SELECT * FROM items WHERE id = :id")
    suspend fun getById(id: String): ItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(item: ItemEntity)

    @Query("UPDATE items SET price = :newPrice, updated_at = :updatedAt WHERE id = :id")
    suspend fun updatePrice(id: String, newPrice: Double, updatedAt: Long)

    @Query("UPDATE items SET isArchived = 1, updated_at = :updatedAt WHERE id = :id")
    suspend fun archive(id: String, updatedAt: Long)

    /**
     * Adds exactly one per call; an id with no row changes nothing.
     */
    @Query("UPDATE items SET sale_frequency_30d = sale_frequency_30d + 1, updated_at = :updatedAt WHERE id = :id")
    suspend fun incrementFrequency(id: String, updatedAt: Long)
}
