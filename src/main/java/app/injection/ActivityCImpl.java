/*
 * Supplies activity-scoped injection under Hilt: it fills MainActivity's database initializer,
 * hands out builders for child ViewModel, fragment and view components, and builds the input for
 * the ViewModel factory. It keeps the singleton and activity-retained components it was built from
 * and passes them down to child builders, so children share the same parents.
 * getHiltInternalFactoryFactory joins the seven-entry key map from getViewModelKeys with a new
 * ViewModel component builder, and both are rebuilt on each call.
 */
package app.injection;

import builders.FragmentCBuilder;
import builders.ViewCBuilder;

import com.google.common.collect.ImmutableMap;

import com.mitefen.app.CatalogViewModel_HiltModules;
import com.mitefen.app.DailySnapshotViewModel_HiltModules;
import com.mitefen.app.DatabaseInitializer;
import com.mitefen.app.MainActivity;
import com.mitefen.app.MainViewModel_HiltModules;
import com.mitefen.app.OnboardingViewModel_HiltModules;
import com.mitefen.app.QuickAddViewModel_HiltModules;
import com.mitefen.app.TransactionViewModel_HiltModules;
import com.mitefen.app.UdharViewModel_HiltModules;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityCImpl extends MainActivityComponent {

   /**
    * Application-wide parent; it provides the database initializer and is passed unchanged to
    * every child builder.
    */
   public final SingletonComponentImpl singletonComponentImpl;

   /**
    * Activity-retained parent, given to the ViewModel and fragment builders so their objects see
    * the same retained scope.
    */
   public final ActivityRetainedCImpl activityRetainedCImpl;

   /**
    * Self-reference, so child builders receive this component the same way they receive its
    * parents.
    */
   public final ActivityCImpl activityCImpl = this;

   public ActivityCImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {

      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

   }

   @Override
   public void injectMainActivity(MainActivity mainActivity) {
      // Reads the value from the singleton component's provider at injection time; whether
      // activities share one instance depends on that provider.
      mainActivity.databaseInitializer = (DatabaseInitializer) this.singletonComponentImpl.databaseInitializerProvider.get();
   }

   @Override
   public Map getViewModelKeys() {
      // The expected size of 7 matches the seven puts below. Keys are fully qualified class names,
      // so a repeated name would make build() throw.
      ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(7);
      builder.put("com.mitefen.app.CatalogViewModel", CatalogViewModel_HiltModules.KeyModule.provide());
      builder.put("com.mitefen.app.DailySnapshotViewModel", DailySnapshotViewModel_HiltModules.KeyModule.provide());
      builder.put("com.mitefen.app.MainViewModel", MainViewModel_HiltModules.KeyModule.provide());
      builder.put("com.mitefen.app.OnboardingViewModel", OnboardingViewModel_HiltModules.KeyModule.provide());
      builder.put("com.mitefen.app.QuickAddViewModel", QuickAddViewModel_HiltModules.KeyModule.provide());
      builder.put("com.mitefen.app.TransactionViewModel", TransactionViewModel_HiltModules.KeyModule.provide());
      builder.put("com.mitefen.app.UdharViewModel", UdharViewModel_HiltModules.KeyModule.provide());
      // LazyClassKeyMap.of wraps the string-keyed map so callers can look entries up by class key.
      return LazyClassKeyMap.of(builder.build());
   }

   @Override
   public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Builds a new builder on each call and passes it only the singleton and retained parents,
      // not this activity component.
      return new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedCImpl);
   }

   @Override
   public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(this.singletonComponentImpl, this.activityRetainedCImpl, this.activityCImpl);
   }

   @Override
   public ViewComponentBuilder viewComponentBuilder() {
      // Built with no parents, unlike the fragment builder above.
      return new ViewCBuilder();
   }

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Both arguments are made fresh, so each call yields a factory with its own key map and
      // builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
         this.getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponentImpl, this.activityRetainedCImpl)
      );
   }
}
