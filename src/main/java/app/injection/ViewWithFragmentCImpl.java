/*
 * Fragment-scoped component that keeps references to its singleton, activity-retained and activity
 * parents. It passes all three, plus itself, to the builder for views inside fragments. It owns no
 * ViewModel setup and forwards the ViewModel factory request to the activity component.
 */
package app.injection;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import fragmentbuilders.ViewWithFragmentCBuilder;

public final class ViewWithFragmentCImpl extends FragmentComponentImpl {

   public final SingletonComponentImpl singletonComponentImpl;

   public final ActivityRetainedCImpl activityRetainedCImpl;

   public final ActivityCImpl activityCImpl;

   /**
    * Self-reference, passed to the child builder as its fragment-level parent.
    */
   public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

   public ViewWithFragmentCImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {

      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

   }

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Forwarding means fragment ViewModels use the activity's key map, although each call still
      // builds a new factory there.
      return this.activityCImpl.getHiltInternalFactoryFactory();
   }

   @Override
   public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Parent order here is singleton, retained, activity, then this component.
      return new ViewWithFragmentCBuilder(this.singletonComponentImpl, this.activityRetainedCImpl, this.activityCImpl, this.viewWithFragmentCImpl, 0);
   }
}
