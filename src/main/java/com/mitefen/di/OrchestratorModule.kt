/*
 * Wires checkout orchestration into the singleton Hilt graph: a coroutine scope, a registry that
 * maps each side-effect class to the handler that carries it out, and a TransactionOrchestrator
 * built from the clock, that registry and that scope. The orchestrator can only be created once
 * its registry and scope are resolved, so the three providers here feed one another.
 */
package com.mitefen.di

import app.checkout.ActivateSttStream
import app.checkout.ConfirmTransactionRecord
import app.checkout.CreateTransactionRecord
import app.checkout.IncrementItemFrequency
import app.checkout.ClearCart as LoadMerchantProfile
import app.checkout.SaveUdharRecord
import app.checkout.SchedulePaymentTimeout
import app.checkout.ScheduleReset
import app.checkout.ScheduleSuggestionTimeout
import app.checkout.ScheduleSync
import app.checkout.StopSttStream

import time.Clock

import com.mitefen.data.handler.ActivateSttStreamHandler
import com.mitefen.data.handler.ConfirmTransactionRecordHandler
import com.mitefen.data.handler.CreateTransactionRecordHandler
import com.mitefen.data.handler.IncrementItemFrequencyHandler
import com.mitefen.data.handler.LoadMerchantProfileHandler
import com.mitefen.data.handler.SaveUdharRecordHandler
import com.mitefen.data.handler.ScheduleSyncHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import handlers.ScheduleResetHandler
import handlers.SchedulePaymentTimeoutHandler
import handlers.ScheduleSuggestionTimeoutHandler
import handlers.StopSttStreamHandler

import orchestrator.SideEffectRegistry
import checkout.flow.TransactionOrchestrator


@Module
@InstallIn(SingletonComponent::class)
object OrchestratorModule {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
     * Dispatchers.IO runs them on the blocking-I/O pool. With no scope annotation, Hilt calls this
     * each time a CoroutineScope is injected.
     */
    @Provides
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keys are side-effect classes. Seven handlers arrive by injection, while the four schedule
     * and stop-stream handlers are referenced directly as values. The LoadMerchantProfile key is
     * the ClearCart class, imported under that alias.
     */
    @Provides
    fun provideSideEffectHandlerRegistry(
        createTransactionRecord: CreateTransactionRecordHandler,
        confirmTransactionRecord: ConfirmTransactionRecordHandler,
        incrementItemFrequency: IncrementItemFrequencyHandler,
        scheduleSync: ScheduleSyncHandler,
        loadMerchantProfile: LoadMerchantProfileHandler,
        activateSttStream: ActivateSttStreamHandler,
        saveUdharRecord: SaveUdharRecordHandler
    ): SideEffectRegistry = SideEffectRegistry(
        mapOf(
            CreateTransactionRecord::class to createTransactionRecord,
            ConfirmTransactionRecord::class to confirmTransactionRecord,
            IncrementItemFrequency::class to incrementItemFrequency,
            ScheduleSync::class to scheduleSync,
            LoadMerchantProfile::class to loadMerchantProfile,
            SaveUdharRecord::class to saveUdharRecord,
            ActivateSttStream::class to activateSttStream,
            ScheduleSuggestionTimeout::class to ScheduleSuggestionTimeoutHandler,
            SchedulePaymentTimeout::class to SchedulePaymentTimeoutHandler,
            ScheduleReset::class to ScheduleResetHandler,
            StopSttStream::class to StopSttStreamHandler
        )
    )

    /**
     * Receives the registry built above and the scope from provideApplicationScope.
     */
    @Provides
    fun provideTransactionOrchestrator(
        clock: Clock,
        registry: SideEffectRegistry,
        scope: CoroutineScope
    ): TransactionOrchestrator = TransactionOrchestrator(clock, registry, scope)
}
