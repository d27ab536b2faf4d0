/*
 * Declares the Room database that holds nine tables, from catalog items, sales and their line
 * items to udhar records, a sync queue, behavior events, voice aliases and a daily summary cache,
 * and hands out one DAO per data area. Line items have no DAO of their own; TransactionDao reads
 * and writes them together with sales. All DAOs work on the same SQLite file, so writes made
 * through one DAO are visible to the others.
 */
package com.mitefen.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mitefen.data.db.dao.BehaviorEventDao
import com.mitefen.data.db.dao.DailySummaryCacheDao
import com.mitefen.data.db.dao.ItemDao
import com.mitefen.data.db.dao.MerchantDao
import com.mitefen.data.db.dao.SyncQueueDao
import com.mitefen.data.db.dao.TransactionDao
import com.mitefen.data.db.dao.UdharDao
import com.mitefen.data.db.dao.VoiceAliasDao
import com.mitefen.data.db.entity.BehaviorEventEntity
import com.mitefen.data.db.entity.DailySummaryCacheEntity
import com.mitefen.data.db.entity.ItemEntity
import com.mitefen.data.db.entity.MerchantEntity
import com.mitefen.data.db.entity.SyncQueueEntity
import com.mitefen.data.db.entity.TransactionEntity
import com.mitefen.data.db.entity.TransactionItemEntity
import com.mitefen.data.db.entity.UdharEntity
import com.mitefen.data.db.entity.VoiceAliasEntity

/**
 * Version 6 with exportSchema off: any change to these entities or their columns needs a version
 * bump and a migration, or Room will refuse to open a database created with the old schema.
 */
@Database(
    entities = [
        ItemEntity::class,
        TransactionEntity::class,
        TransactionItemEntity::class,
        UdharEntity::class,
        MerchantEntity::class,
        SyncQueueEntity::class,
        BehaviorEventEntity::class,
        VoiceAliasEntity::class,
        DailySummaryCacheEntity::class
    ],
    version = 6,
    exportSchema = false
)
/**
 * Room generates the concrete subclass at build time, and code gets an instance through Room's
 * database builder rather than by constructing it.
 */
abstract class MiteFenDatabase : RoomDatabase() {
    abstract fun merchantDao(): MerchantDao
    abstract fun itemDao(): ItemDao
    abstract fun transactionDao(): TransactionDao
    abstract fun udharDao(): UdharDao
    abstract fun syncQueueDao(): SyncQueueDao
    abstract fun behaviorEventDao(): BehaviorEventDao
    abstract fun voiceAliasDao(): VoiceAliasDao
    abstract fun dailySummaryCacheDao(): DailySummaryCacheDao
}
