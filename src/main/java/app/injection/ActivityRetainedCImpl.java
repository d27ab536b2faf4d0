/*
 * Holds state that outlives a single activity: it keeps the singleton parent, hands out activity
 * component builders wired to itself, and exposes one cached ActivityRetainedLifecycle.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import builders.ActivityCBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl extends ActivityRetainedComponentImpl {

   public final SingletonComponentImpl singletonComponentImpl;

   public final ActivityRetainedCImpl activityRetainedCImpl = this;

   /**
    * DoubleCheck.provider in the constructor wraps this, so LifecycleProvider's factory runs once
    * and every getActivityRetainedLifecycle call returns that first lifecycle.
    */
   public final Provider lifecycleProvider;

   public ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {

      this.singletonComponentImpl = singletonComponentImpl;
      this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider());

   }

   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(this.singletonComponentImpl, this.activityRetainedCImpl);
   }

   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
   }
}
