package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelScopeComponent {

    public final ViewModelProvider qADVM;
    public final ViewModelProvider cVM;
    public final ViewModelProvider mainVM;
    public final ViewModelProvider oVM;
    public final ViewModelProvider qAVM;
    public final ViewModelProvider udharVM;
    public final ViewModelProvider tVM;

    /**
     * Each field's id must match the class it is mapped to below. The names qADVM and qAVM do not
     * follow that order: qADVM holds id 1.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl arcImpl) {
        // Provider ids match ViewModelProvider's switch:
        // 0=catalogVM, 1=dailySnapshotVM, 2=mainVM, 3=onboardingVM,
        // 4=quickAddVM, 5=transactionVM, 6=udharVM
        this.cVM = new ViewModelProvider(singletonCImpl, 0);
        this.qADVM = new ViewModelProvider(singletonCImpl, 1);
        this.mainVM = new ViewModelProvider(singletonCImpl, 2);
        this.oVM = new ViewModelProvider(singletonCImpl, 3);
        this.qAVM = new ViewModelProvider(singletonCImpl, 4);
        this.tVM = new ViewModelProvider(singletonCImpl, 5);
        this.udharVM = new ViewModelProvider(singletonCImpl, 6);
    }

    /**
     * Keys are fully qualified class name strings. Renaming or moving a ViewModel class without
     * updating its key makes the lookup miss.
     */
    @Override
    public final Map getHiltViewModelMap() {
        // Keyed by class name; the classes are resolved lazily on lookup.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(7)
            .put("com.mitefen.app.CatalogViewModel", cVM)
            .put("com.mitefen.app.DailySnapshotViewModel", qADVM)
            .put("com.mitefen.app.MainViewModel", mainVM)
            .put("com.mitefen.app.OnboardingViewModel", oVM)
            .put("com.mitefen.app.QuickAddViewModel", qAVM)
            .put("com.mitefen.app.TransactionViewModel", tVM)
            .put("com.mitefen.app.UdharViewModel", udharVM)
            .build());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Empty: no ViewModel here takes assisted arguments.
        return ImmutableMap.of();
    }
}
