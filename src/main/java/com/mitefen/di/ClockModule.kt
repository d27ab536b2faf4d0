package com.mitefen.di

import clock.Clock
import clock.SystemClock

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module providing the [Clock] dependency.
 */
@Module
@InstallIn(SingletonComponent::class)
object ClockModule {

    /**
     * Every injection receives the same SystemClock object, so callers share one time source.
     */
    @Provides
    fun provideClockProvider(): Clock = SystemClock
}
