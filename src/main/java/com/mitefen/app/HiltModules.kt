/*
 * Seven objects, one per view model, each nesting a KeyModule whose provide always returns true.
 * @JvmStatic makes provide a static method on the Java side, so Java callers reach it without
 * going through the object instance.
 */
package com.mitefen.app

// The view-model key modules: each marks its view model as one the activity's factory serves.

object CatalogViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }

object DailySnapshotViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }

object MainViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }

object OnboardingViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }

object QuickAddViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }

object TransactionViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }

object UdharViewModel_HiltModules { object KeyModule { @JvmStatic fun provide() = true } }
