/*
 * ViewModel-level component that exposes seven view model providers to Hilt's ViewModel factory,
 * keyed by class name. Each provider holds the singleton component and an id; nothing is built
 * until the factory calls get() on the entry for a requested class.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelScopeComponent {

    public final ViewModelProvider dailySnapshotVM;
    public final ViewModelProvider catalogVM;
    public final ViewModelProvider mainVM;
    public final ViewModelProvider onboardingVM;
    public final ViewModelProvider quickAddVM;
    public final ViewModelProvider udharVM;
    public final ViewModelProvider transactionVM;

    /**
     * Each field's id must match the class it is mapped to below.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl arcImpl) {
        // Provider ids match ViewModelProvider's switch:
        // 0=catalogVM, 1=dailySnapshotVM, 2=mainVM, 3=onboardingVM,
        // 4=quickAddVM, 5=transactionVM, 6=udharVM
        this.catalogVM = new ViewModelProvider(singletonCImpl, 0);
        this.dailySnapshotVM = new ViewModelProvider(singletonCImpl, 1);
        this.mainVM = new ViewModelProvider(singletonCImpl, 2);
        this.onboardingVM = new ViewModelProvider(singletonCImpl, 3);
        this.quickAddVM = new ViewModelProvider(singletonCImpl, 4);
        this.transactionVM = new ViewModelProvider(singletonCImpl, 5);
        this.udharVM = new ViewModelProvider(singletonCImpl, 6);
    }

    /**
     * Lookup example: a request for TransactionViewModel finds transactionVM, whose id 5 makes
     * ViewModelProvider build it from the cached orchestrator, clock, WorkManager and other
     * singletons. A name paired here with the wrong provider would hand back the wrong view model.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // Keyed by class name; the classes are resolved lazily on lookup.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(7)
            .put("com.mitefen.app.CatalogViewModel", catalogVM)
            .put("com.mitefen.app.DailySnapshotViewModel", dailySnapshotVM)
            .put("com.mitefen.app.MainViewModel", mainVM)
            .put("com.mitefen.app.OnboardingViewModel", onboardingVM)
            .put("com.mitefen.app.QuickAddViewModel", quickAddVM)
            .put("com.mitefen.app.TransactionViewModel", transactionVM)
            .put("com.mitefen.app.UdharViewModel", udharVM)
            .build());
    }

    /**
     * Empty: none of the seven view models is created through an assisted factory.
     */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
