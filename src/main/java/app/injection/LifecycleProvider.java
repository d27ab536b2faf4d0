/*
 * Provider whose get calls Hilt's activity-retained lifecycle factory every time. It does no
 * caching itself; ActivityRetainedCImpl adds that by wrapping it in DoubleCheck.
 */
package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

public final class LifecycleProvider implements Provider {

   public LifecycleProvider() {}

   @Override
   public Object get() {
      return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
   }
}
