/*
 * Supplies the singleton Hilt graph with a Clock, binding it to the SystemClock object on every
 * request.
 */
package com.mitefen.di

import clock.SystemClock
import time.Clock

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

    @Provides
    fun provideClock(): Clock = SystemClock
}
