/*
 * Tells Hilt which class to supply, for the whole app's lifetime, wherever a repository, sync
 * queue or sync drainer interface is injected. Each @Binds method only maps an interface to an
 * implementation type. Dagger builds that implementation through its own injectable constructor,
 * so no construction logic lives here.
 */
package com.mitefen.data.di

import com.mitefen.data.repository.RoomBehaviorEventRepository
import com.mitefen.data.repository.RoomDailySnapshotRepository
import com.mitefen.data.repository.RoomItemRepository
import com.mitefen.data.repository.RoomMerchantRepository
import com.mitefen.data.repository.RoomTransactionRepository
import com.mitefen.data.repository.RoomUdharRepository
import com.mitefen.data.repository.RoomVoiceAliasRepository
import com.mitefen.data.sync.SyncQueueManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.DailySnapshotRepository
import repository.ItemRepository
import repository.MerchantRepository
import repository.TransactionRepository
import repository.UdharRepository
import repository.VoiceAliasRepository
import app.voice.events.BehaviorEventRepository
import sync.SyncDrainer
import sync.SyncQueue

/**
 * Binds data layer repository implementations to domain interfaces.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    /**
     * To add a repository, pair its interface with its implementation the same way. Dagger fails
     * the build if an interface is bound twice or if the implementation type cannot be assigned to
     * it.
     */
    @Binds
    internal abstract fun bindTransactionRepository(
        impl: RoomTransactionRepository,
    ): TransactionRepository

    @Binds
    internal abstract fun bindItemRepository(
        impl: RoomItemRepository,
    ): ItemRepository

    @Binds
    internal abstract fun bindMerchantRepository(
        impl: RoomMerchantRepository,
    ): MerchantRepository

    @Binds
    internal abstract fun bindDailySnapshotRepository(
        impl: RoomDailySnapshotRepository,
    ): DailySnapshotRepository

    @Binds
    internal abstract fun bindUdharRepository(
        impl: RoomUdharRepository,
    ): UdharRepository

    @Binds
    internal abstract fun bindBehaviorEventRepository(
        impl: RoomBehaviorEventRepository,
    ): BehaviorEventRepository

    /**
     * SyncQueueManager backs both SyncQueue and SyncDrainer, so enqueue and drain calls reach the
     * same class. They reach the same object only if that class is scoped.
     */
    @Binds
    internal abstract fun bindSyncQueue(
        impl: SyncQueueManager,
    ): SyncQueue

    @Binds
    internal abstract fun bindSyncDrainer(
        impl: SyncQueueManager,
    ): SyncDrainer

    @Binds
    internal abstract fun bindVoiceAliasRepository(
        impl: RoomVoiceAliasRepository,
    ): VoiceAliasRepository
}
